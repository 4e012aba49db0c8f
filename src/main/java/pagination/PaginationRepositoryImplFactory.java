package pagination;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaginationRepositoryImplFactory implements Factory<pagination.PaginationRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  public PaginationRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public pagination.PaginationRepositoryImpl get() {
    return newInstance(schedulersProvider.get());
  }

  public static PaginationRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    return new PaginationRepositoryImplFactory(schedulersProvider);
  }

  public static pagination.PaginationRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers) {
    return new pagination.PaginationRepositoryImpl(schedulers);
  }
}

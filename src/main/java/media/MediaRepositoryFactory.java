package media;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaRepositoryFactory implements Factory<media.MediaRepositoryImpl> {
  private final Provider<com.fensanix.sdk.api.UploadApi> uploadApiProvider;

  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  public MediaRepositoryFactory(Provider<com.fensanix.sdk.api.UploadApi> uploadApiProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    this.uploadApiProvider = uploadApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public media.MediaRepositoryImpl get() {
    return newInstance(uploadApiProvider.get(), schedulersProvider.get());
  }

  public static MediaRepositoryFactory create(Provider<com.fensanix.sdk.api.UploadApi> uploadApiProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    return new MediaRepositoryFactory(uploadApiProvider, schedulersProvider);
  }

  public static media.MediaRepositoryImpl newInstance(com.fensanix.sdk.api.UploadApi uploadApi, com.fensanix.sdk.support.async.Schedulers schedulers) {
    return new media.MediaRepositoryImpl(uploadApi, schedulers);
  }
}

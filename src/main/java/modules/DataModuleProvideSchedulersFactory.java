package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModuleProvideSchedulersFactory implements Factory<com.fensanix.sdk.support.async.Schedulers> {
  private final modules.DataModule module;

  public DataModuleProvideSchedulersFactory(modules.DataModule module) {
    this.module = module;
  }

  @Override
  public com.fensanix.sdk.support.async.Schedulers get() {
    return provideSchedulers(module);
  }

  public static DataModuleProvideSchedulersFactory create(modules.DataModule module) {
    return new DataModuleProvideSchedulersFactory(module);
  }

  public static com.fensanix.sdk.support.async.Schedulers provideSchedulers(modules.DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
  }
}

package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModuleProvideStorageFactory implements Factory<storage.KeyValueStorage> {
  private final modules.DataModule module;

  public DataModuleProvideStorageFactory(modules.DataModule module) {
    this.module = module;
  }

  @Override
  public storage.KeyValueStorage get() {
    return provideStorage(module);
  }

  public static DataModuleProvideStorageFactory create(modules.DataModule module) {
    return new DataModuleProvideStorageFactory(module);
  }

  public static storage.KeyValueStorage provideStorage(modules.DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage());
  }
}

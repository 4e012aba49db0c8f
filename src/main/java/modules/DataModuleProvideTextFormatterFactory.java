package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModuleProvideTextFormatterFactory implements Factory<io.noties.markwon.Markwon> {
  private final modules.DataModule module;

  public DataModuleProvideTextFormatterFactory(modules.DataModule module) {
    this.module = module;
  }

  @Override
  public io.noties.markwon.Markwon get() {
    return provideTextFormatter(module);
  }

  public static DataModuleProvideTextFormatterFactory create(modules.DataModule module) {
    return new DataModuleProvideTextFormatterFactory(module);
  }

  public static io.noties.markwon.Markwon provideTextFormatter(modules.DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextFormatter());
  }
}

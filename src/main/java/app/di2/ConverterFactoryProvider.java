/*
 * Dagger factory for the Retrofit Converter.Factory that ApiModule builds from Moshi. get asks the
 * Moshi provider on every call and passes the instance to the static provideConverterFactory,
 * which throws if the module returns null.
 */
package app.di2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConverterFactoryProvider implements Factory<Converter.Factory> {
  private final ApiModule module;

  private final Provider<Moshi> moshiProvider;

  public ConverterFactoryProvider(ApiModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    // No result is stored, so each get calls the module again.
    return provideConverterFactory(module, moshiProvider.get());
  }

  public static ConverterFactoryProvider create(ApiModule module,
      Provider<Moshi> moshiProvider) {
    return new ConverterFactoryProvider(module, moshiProvider);
  }

  public static Converter.Factory provideConverterFactory(ApiModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}

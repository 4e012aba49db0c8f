package socketmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketMessageHandlerModuleProvideParserFactory implements Factory<com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.socket.SocketMessage>> {
  private final com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  public SocketMessageHandlerModuleProvideParserFactory(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.socket.SocketMessage> get() {
    return provideParser(module, moshiProvider.get());
  }

  public static SocketMessageHandlerModuleProvideParserFactory create(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new SocketMessageHandlerModuleProvideParserFactory(module, moshiProvider);
  }

  public static com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.socket.SocketMessage> provideParser(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule instance, com.squareup.moshi.Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideParser(moshi));
  }
}

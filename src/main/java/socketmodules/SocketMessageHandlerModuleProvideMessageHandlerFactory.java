package socketmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketMessageHandlerModuleProvideMessageHandlerFactory implements Factory<sockethandling.SocketMessageHandler> {
  private final com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module;

  private final Provider<java.util.Map<java.lang.String, sockethandling.MessageTypeHandler>> handlersProvider;

  private final Provider<messageevents.MessageEvents> eventsProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private final Provider<com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.socket.SocketMessage>> parserProvider;

  public SocketMessageHandlerModuleProvideMessageHandlerFactory(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module, Provider<java.util.Map<java.lang.String, sockethandling.MessageTypeHandler>> handlersProvider, Provider<messageevents.MessageEvents> eventsProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.socket.SocketMessage>> parserProvider) {
    this.module = module;
    this.handlersProvider = handlersProvider;
    this.eventsProvider = eventsProvider;
    this.moshiProvider = moshiProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public sockethandling.SocketMessageHandler get() {
    return provideMessageHandler(module, handlersProvider.get(), eventsProvider.get(), moshiProvider.get(), parserProvider.get());
  }

  public static SocketMessageHandlerModuleProvideMessageHandlerFactory create(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module, Provider<java.util.Map<java.lang.String, sockethandling.MessageTypeHandler>> handlersProvider, Provider<messageevents.MessageEvents> eventsProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.socket.SocketMessage>> parserProvider) {
    return new SocketMessageHandlerModuleProvideMessageHandlerFactory(module, handlersProvider, eventsProvider, moshiProvider, parserProvider);
  }

  public static sockethandling.SocketMessageHandler provideMessageHandler(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule instance, java.util.Map<java.lang.String, sockethandling.MessageTypeHandler> handlers, messageevents.MessageEvents events, com.squareup.moshi.Moshi moshi, com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.socket.SocketMessage> parser) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageHandler(handlers, events, moshi, parser));
  }
}

package socketmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketMessageHandlerModuleProvideEventsFactory implements Factory<messageevents.MessageEvents> {
  private final com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module;

  private final Provider<messageevents.MessageEvents> messageEventsProvider;

  public SocketMessageHandlerModuleProvideEventsFactory(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module, Provider<messageevents.MessageEvents> messageEventsProvider) {
    this.module = module;
    this.messageEventsProvider = messageEventsProvider;
  }

  @Override
  public messageevents.MessageEvents get() {
    return provideEvents(module, messageEventsProvider.get());
  }

  public static SocketMessageHandlerModuleProvideEventsFactory create(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule module, Provider<messageevents.MessageEvents> messageEventsProvider) {
    return new SocketMessageHandlerModuleProvideEventsFactory(module, messageEventsProvider);
  }

  public static messageevents.MessageEvents provideEvents(com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule instance, messageevents.MessageEvents messageEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvents(messageEvents));
  }
}

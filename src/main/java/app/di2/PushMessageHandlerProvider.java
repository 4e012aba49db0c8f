/*
 * Dagger factory for the PushMessageHandler that PushMessageHandlerModule builds from a map of
 * handlers. get resolves the map provider at call time and passes the map to the static
 * providePushMessageHandler. That method calls the module's providePushMessageHandler and throws if it returns null.
 */
package app.di2;

import com.fensanix.sdk.di.modules.PushMessageHandlerModule;
import com.fensanix.sdk.push.handler.PushMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushMessageHandlerProvider implements Factory<PushMessageHandler> {
  private final PushMessageHandlerModule module;

  // A raw Map, so key and value types are not checked here; the suppressed rawtypes and unchecked
  // warnings above cover this.
  private final Provider<Map> handlersProvider;

  public PushMessageHandlerProvider(PushMessageHandlerModule module,
      Provider<Map> handlersProvider) {
    this.module = module;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public PushMessageHandler get() {
    return providePushMessageHandler(module, handlersProvider.get());
  }

  public static PushMessageHandlerProvider create(PushMessageHandlerModule module,
      Provider<Map> handlersProvider) {
    return new PushMessageHandlerProvider(module, handlersProvider);
  }

  public static PushMessageHandler providePushMessageHandler(
      PushMessageHandlerModule instance,
      Map handlers) {
    return Preconditions.checkNotNullFromProvides(instance.providePushMessageHandler(handlers));
  }
}

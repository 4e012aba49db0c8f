package pushmessages;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMessagePushHandlerFactory implements Factory<pushmessages.ChatMessagePushHandler> {
  private final Provider<app.sdk.SdkContext> sdkContextProvider;

  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  public ChatMessagePushHandlerFactory(Provider<app.sdk.SdkContext> sdkContextProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public pushmessages.ChatMessagePushHandler get() {
    return newInstance(sdkContextProvider.get(), schedulersProvider.get());
  }

  public static ChatMessagePushHandlerFactory create(Provider<app.sdk.SdkContext> sdkContextProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    return new ChatMessagePushHandlerFactory(sdkContextProvider, schedulersProvider);
  }

  public static pushmessages.ChatMessagePushHandler newInstance(app.sdk.SdkContext sdkContext, com.fensanix.sdk.support.async.Schedulers schedulers) {
    return new pushmessages.ChatMessagePushHandler(sdkContext, schedulers);
  }
}

package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentVideoDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentvideo.AgentVideoDelegate> delegateProvider;

  public JivoChatModuleProvideAgentVideoDelegateFactory(chatmodules.JivoChatModule module, Provider<agentvideo.AgentVideoDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentVideoDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideAgentVideoDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentvideo.AgentVideoDelegate> delegateProvider) {
    return new JivoChatModuleProvideAgentVideoDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentVideoDelegate(chatmodules.JivoChatModule instance, agentvideo.AgentVideoDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentVideoDelegate(delegate));
  }
}

package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentAudioDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentaudio.AgentAudioDelegate> delegateProvider;

  public JivoChatModuleProvideAgentAudioDelegateFactory(chatmodules.JivoChatModule module, Provider<agentaudio.AgentAudioDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentAudioDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideAgentAudioDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentaudio.AgentAudioDelegate> delegateProvider) {
    return new JivoChatModuleProvideAgentAudioDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentAudioDelegate(chatmodules.JivoChatModule instance, agentaudio.AgentAudioDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentAudioDelegate(delegate));
  }
}

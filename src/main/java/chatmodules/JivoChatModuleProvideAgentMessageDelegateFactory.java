package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentMessageDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentmessage.AgentMessageDelegate> delegateProvider;

  public JivoChatModuleProvideAgentMessageDelegateFactory(chatmodules.JivoChatModule module, Provider<agentmessage.AgentMessageDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentMessageDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideAgentMessageDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentmessage.AgentMessageDelegate> delegateProvider) {
    return new JivoChatModuleProvideAgentMessageDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentMessageDelegate(chatmodules.JivoChatModule instance, agentmessage.AgentMessageDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentMessageDelegate(delegate));
  }
}

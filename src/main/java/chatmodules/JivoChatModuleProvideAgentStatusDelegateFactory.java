package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentStatusDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentstatus.AgentStatusDelegate> delegateProvider;

  public JivoChatModuleProvideAgentStatusDelegateFactory(chatmodules.JivoChatModule module, Provider<agentstatus.AgentStatusDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentStatusDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideAgentStatusDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentstatus.AgentStatusDelegate> delegateProvider) {
    return new JivoChatModuleProvideAgentStatusDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentStatusDelegate(chatmodules.JivoChatModule instance, agentstatus.AgentStatusDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentStatusDelegate(delegate));
  }
}

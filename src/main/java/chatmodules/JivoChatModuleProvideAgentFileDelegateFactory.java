package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentFileDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentfile.AgentFileDelegate> delegateProvider;

  public JivoChatModuleProvideAgentFileDelegateFactory(chatmodules.JivoChatModule module, Provider<agentfile.AgentFileDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentFileDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideAgentFileDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentfile.AgentFileDelegate> delegateProvider) {
    return new JivoChatModuleProvideAgentFileDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentFileDelegate(chatmodules.JivoChatModule instance, agentfile.AgentFileDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentFileDelegate(delegate));
  }
}

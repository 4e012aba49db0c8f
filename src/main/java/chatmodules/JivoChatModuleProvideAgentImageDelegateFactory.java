package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentImageDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentimage.AgentImageDelegate> delegateProvider;

  public JivoChatModuleProvideAgentImageDelegateFactory(chatmodules.JivoChatModule module, Provider<agentimage.AgentImageDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentImageDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideAgentImageDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentimage.AgentImageDelegate> delegateProvider) {
    return new JivoChatModuleProvideAgentImageDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentImageDelegate(chatmodules.JivoChatModule instance, agentimage.AgentImageDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentImageDelegate(delegate));
  }
}

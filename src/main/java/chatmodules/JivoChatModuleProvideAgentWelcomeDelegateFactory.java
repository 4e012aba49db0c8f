package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentWelcomeDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentwelcome.AgentWelcomeDelegate> delegateProvider;

  public JivoChatModuleProvideAgentWelcomeDelegateFactory(chatmodules.JivoChatModule module, Provider<agentwelcome.AgentWelcomeDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentWelcomeDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideAgentWelcomeDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentwelcome.AgentWelcomeDelegate> delegateProvider) {
    return new JivoChatModuleProvideAgentWelcomeDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentWelcomeDelegate(chatmodules.JivoChatModule instance, agentwelcome.AgentWelcomeDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentWelcomeDelegate(delegate));
  }
}

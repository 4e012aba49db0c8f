package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideAgentRichDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<agentrich.AgentRichDelegate> delegateProvider;

  private final Provider<io.noties.markwon.Markwon> textFormatterProvider;

  public JivoChatModuleProvideAgentRichDelegateFactory(chatmodules.JivoChatModule module, Provider<agentrich.AgentRichDelegate> delegateProvider, Provider<io.noties.markwon.Markwon> textFormatterProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideAgentRichDelegate(module, delegateProvider.get(), textFormatterProvider.get());
  }

  public static JivoChatModuleProvideAgentRichDelegateFactory create(chatmodules.JivoChatModule module, Provider<agentrich.AgentRichDelegate> delegateProvider, Provider<io.noties.markwon.Markwon> textFormatterProvider) {
    return new JivoChatModuleProvideAgentRichDelegateFactory(module, delegateProvider, textFormatterProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideAgentRichDelegate(chatmodules.JivoChatModule instance, agentrich.AgentRichDelegate delegate, io.noties.markwon.Markwon textFormatter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentRichDelegate(delegate, textFormatter));
  }
}

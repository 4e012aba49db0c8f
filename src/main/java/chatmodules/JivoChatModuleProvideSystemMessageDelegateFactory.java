package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideSystemMessageDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<systemmessage.SystemMessageDelegate> delegateProvider;

  public JivoChatModuleProvideSystemMessageDelegateFactory(chatmodules.JivoChatModule module, Provider<systemmessage.SystemMessageDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideSystemMessageDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideSystemMessageDelegateFactory create(chatmodules.JivoChatModule module, Provider<systemmessage.SystemMessageDelegate> delegateProvider) {
    return new JivoChatModuleProvideSystemMessageDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideSystemMessageDelegate(chatmodules.JivoChatModule instance, systemmessage.SystemMessageDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemMessageDelegate(delegate));
  }
}

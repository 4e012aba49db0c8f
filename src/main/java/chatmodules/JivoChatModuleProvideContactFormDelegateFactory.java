package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideContactFormDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<contactform.ContactFormDelegate> delegateProvider;

  public JivoChatModuleProvideContactFormDelegateFactory(chatmodules.JivoChatModule module, Provider<contactform.ContactFormDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideContactFormDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideContactFormDelegateFactory create(chatmodules.JivoChatModule module, Provider<contactform.ContactFormDelegate> delegateProvider) {
    return new JivoChatModuleProvideContactFormDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideContactFormDelegate(chatmodules.JivoChatModule instance, contactform.ContactFormDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactFormDelegate(delegate));
  }
}

package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideDividerDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<divider.DividerDelegate> delegateProvider;

  public JivoChatModuleProvideDividerDelegateFactory(chatmodules.JivoChatModule module, Provider<divider.DividerDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideDividerDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideDividerDelegateFactory create(chatmodules.JivoChatModule module, Provider<divider.DividerDelegate> delegateProvider) {
    return new JivoChatModuleProvideDividerDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideDividerDelegate(chatmodules.JivoChatModule instance, divider.DividerDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideDividerDelegate(delegate));
  }
}

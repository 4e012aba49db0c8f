package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideDelegatesManagerFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<java.util.Set<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>>> delegatesProvider;

  public JivoChatModuleProvideDelegatesManagerFactory(chatmodules.JivoChatModule module, Provider<java.util.Set<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>>> delegatesProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<java.util.List<java.lang.Object>> get() {
    return provideDelegatesManager(module, delegatesProvider.get());
  }

  public static JivoChatModuleProvideDelegatesManagerFactory create(chatmodules.JivoChatModule module, Provider<java.util.Set<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>>> delegatesProvider) {
    return new JivoChatModuleProvideDelegatesManagerFactory(module, delegatesProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<java.util.List<java.lang.Object>> provideDelegatesManager(chatmodules.JivoChatModule instance, java.util.Set<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> delegates) {
    return Preconditions.checkNotNullFromProvides(instance.provideDelegatesManager(delegates));
  }
}

package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideUnsupportedDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  public JivoChatModuleProvideUnsupportedDelegateFactory(chatmodules.JivoChatModule module) {
    this.module = module;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideUnsupportedDelegate(module);
  }

  public static JivoChatModuleProvideUnsupportedDelegateFactory create(chatmodules.JivoChatModule module) {
    return new JivoChatModuleProvideUnsupportedDelegateFactory(module);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideUnsupportedDelegate(chatmodules.JivoChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnsupportedDelegate());
  }
}

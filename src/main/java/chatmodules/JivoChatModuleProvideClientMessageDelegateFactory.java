package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideClientMessageDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  public JivoChatModuleProvideClientMessageDelegateFactory(chatmodules.JivoChatModule module) {
    this.module = module;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideClientMessageDelegate(module);
  }

  public static JivoChatModuleProvideClientMessageDelegateFactory create(chatmodules.JivoChatModule module) {
    return new JivoChatModuleProvideClientMessageDelegateFactory(module);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideClientMessageDelegate(chatmodules.JivoChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientMessageDelegate());
  }
}

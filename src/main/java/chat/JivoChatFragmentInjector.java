package chat;

import com.fensanix.sdk.ui.chat.JivoChatFragment;

import javax.inject.Provider;

import viewmodel.ViewModelProviderFactory;

/** Sets the chat fragment's injected fields. */
public final class JivoChatFragmentInjector {
  private JivoChatFragmentInjector() {
  }

  public static void injectDelegatesManager(JivoChatFragment instance, Provider delegatesManager) {
    instance.delegatesManager = delegatesManager;
  }

  public static void injectViewModelFactory(JivoChatFragment instance, ViewModelProviderFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

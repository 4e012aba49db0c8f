package supportchat;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.profile.support_chat.SupportChatPresenter;
import ru.rallevel.eda.ui.main.profile.support_chat.SupportChatFragment;

public abstract class SupportChatFragmentInjector implements MembersInjector<SupportChatFragment> {

  public static void injectPresenter(SupportChatFragment instance, SupportChatPresenter presenter) {
    instance.presenter = presenter;
  }
}

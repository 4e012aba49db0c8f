package phoneconfirm;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.phone_confirm.PhoneConfirmPresenter;
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmFragment;

public abstract class PhoneConfirmFragmentInjector implements MembersInjector<PhoneConfirmFragment> {

  public static void injectPresenter(PhoneConfirmFragment instance, PhoneConfirmPresenter presenter) {
    instance.presenter = presenter;
  }
}

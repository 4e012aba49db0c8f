package phoneconfirm;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.phone_confirm.PhoneCallPresenter;
import ru.rallevel.eda.ui.phone_confirm.PhoneCallFragment;

public abstract class PhoneCallFragmentInjector implements MembersInjector<PhoneCallFragment> {

  public static void injectPresenter(PhoneCallFragment instance, PhoneCallPresenter presenter) {
    instance.presenter = presenter;
  }
}

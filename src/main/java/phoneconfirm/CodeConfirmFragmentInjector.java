package phoneconfirm;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.phone_confirm.CodeConfirmPresenter;
import ru.rallevel.eda.ui.phone_confirm.CodeConfirmFragment;

public abstract class CodeConfirmFragmentInjector implements MembersInjector<CodeConfirmFragment> {

  public static void injectPresenter(CodeConfirmFragment instance, CodeConfirmPresenter presenter) {
    instance.presenter = presenter;
  }
}

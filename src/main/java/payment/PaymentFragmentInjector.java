package payment;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.payment.PaymentPresenter;
import ru.rallevel.eda.ui.payment.PaymentFragment;

public abstract class PaymentFragmentInjector implements MembersInjector<PaymentFragment> {

  public static void injectPresenter(PaymentFragment instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}

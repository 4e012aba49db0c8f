package order;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.order.accepted.OrderAcceptedPresenter;
import ru.rallevel.eda.ui.order.OrderAcceptedFragment;
import store.PrefsStore;

public abstract class OrderAcceptedFragmentInjector implements MembersInjector<OrderAcceptedFragment> {

  public static void injectPresenter(OrderAcceptedFragment instance, OrderAcceptedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrefsStore(OrderAcceptedFragment instance, PrefsStore prefsStore) {
    instance.prefsStore = prefsStore;
  }
}

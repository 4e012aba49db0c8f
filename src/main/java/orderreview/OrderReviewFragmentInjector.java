package orderreview;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.order_review.OrderReviewPresenter;
import ru.rallevel.eda.ui.order_review.OrderReviewFragment;

public abstract class OrderReviewFragmentInjector implements MembersInjector<OrderReviewFragment> {

  public static void injectPresenter(OrderReviewFragment instance, OrderReviewPresenter presenter) {
    instance.presenter = presenter;
  }
}

package orderreview;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.order_review.OrderReviewConfirmPresenter;
import ru.rallevel.eda.ui.order_review.OrderReviewConfirmFragment;

public abstract class OrderReviewConfirmFragmentInjector implements MembersInjector<OrderReviewConfirmFragment> {

  public static void injectPresenter(OrderReviewConfirmFragment instance, OrderReviewConfirmPresenter presenter) {
    instance.presenter = presenter;
  }
}

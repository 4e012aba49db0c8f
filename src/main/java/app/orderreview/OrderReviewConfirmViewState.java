/*
 * Moxy view state for the confirm screen. showCompanyName is recorded as a command and forwarded
 * to every attached view, so a view that attaches later can still receive the stored name.
 */
package app.orderreview;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.rallevel.eda.presentation.order_review.OrderReviewConfirmView;

public class OrderReviewConfirmViewState extends MvpViewState<OrderReviewConfirmView> implements OrderReviewConfirmView {
   @Override
   public void showCompanyName(String companyName) {
      OrderReviewConfirmViewState.ShowCompanyNameCommand command = new OrderReviewConfirmViewState.ShowCompanyNameCommand(companyName);
      // beforeApply stores the command under its strategy before any view sees it. afterApply runs
      // only when views were attached and received the call.
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while (iterator.hasNext()) {
            OrderReviewConfirmView view = (OrderReviewConfirmView)iterator.next();
            view.showCompanyName(companyName);
         }

         this.viewCommands.afterApply(command);
      }
   }

   public class ShowCompanyNameCommand extends ViewCommand<OrderReviewConfirmView> {
      public final String companyName;

      ShowCompanyNameCommand(String companyName) {
         // AddToEndSingleStrategy keeps only the newest company-name command, so a reattached view
         // replays just one name.
         super("showCompanyName", AddToEndSingleStrategy.class);
         this.companyName = companyName;
      }

      @Override
      public void apply(OrderReviewConfirmView view) {
         view.showCompanyName(this.companyName);
      }
   }
}

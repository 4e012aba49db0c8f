/*
 * Moxy view state for the order review screen. Each show method builds a command holding its
 * arguments and lets the command queue record it according to the command's strategy. It then
 * calls the same method on every attached view and marks the command applied. Views that attach
 * later receive the recorded commands instead, so the strategy chosen in each command's
 * constructor decides what is replayed.
 */
package app.orderreview;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.rallevel.eda.presentation.order_review.OrderReviewView;

public class OrderReviewViewState extends MvpViewState<OrderReviewView> implements OrderReviewView {
   @Override
   public void showRatingDetails(int rating, String title, String comment) {
      OrderReviewViewState.ShowRatingCommand command = new OrderReviewViewState.ShowRatingCommand(rating, title, comment);
      // Recording happens even with no view attached. In that case the loop and afterApply are
      // skipped, and the command is left for later replay.
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while (iterator.hasNext()) {
            OrderReviewView view = (OrderReviewView)iterator.next();
            view.showRatingDetails(rating, title, comment);
         }

         // afterApply comes after the loop, so the strategy treats the command as delivered only
         // once every view has received it.
         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void showLoading(boolean inProgress) {
      // Progress uses the same record-then-forward steps. Under AddToEndSingleStrategy only the
      // latest value survives, so a view attaching after showProgress(true) and then
      // showProgress(false) sees just false.
      OrderReviewViewState.ShowProgressCommand command = new OrderReviewViewState.ShowProgressCommand(inProgress);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while (iterator.hasNext()) {
            OrderReviewView view = (OrderReviewView)iterator.next();
            view.showLoading(inProgress);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void showError(String message) {
      // Messages use SkipStrategy, so a message sent while no view is attached is dropped and
      // never replayed.
      OrderReviewViewState.ShowMessageCommand command = new OrderReviewViewState.ShowMessageCommand(message);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while (iterator.hasNext()) {
            OrderReviewView view = (OrderReviewView)iterator.next();
            view.showError(message);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void showTags(boolean visible, List tags) {
      // The tags list is kept by reference in the command, so changes made to it afterwards show
      // up in a later replay.
      OrderReviewViewState.ShowTagsCommand command = new OrderReviewViewState.ShowTagsCommand(visible, tags);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while (iterator.hasNext()) {
            OrderReviewView view = (OrderReviewView)iterator.next();
            view.showTags(visible, tags);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void showCompanyName(String companyName) {
      OrderReviewViewState.ShowCompanyNameCommand command = new OrderReviewViewState.ShowCompanyNameCommand(companyName);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while (iterator.hasNext()) {
            OrderReviewView view = (OrderReviewView)iterator.next();
            view.showCompanyName(companyName);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void showComment(String comment) {
      // Comments use OneExecutionStateStrategy: the command is kept until a view has run it once
      // and is then removed, so it is not shown again on reattach.
      OrderReviewViewState.ShowCommentCommand command = new OrderReviewViewState.ShowCommentCommand(comment);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while (iterator.hasNext()) {
            OrderReviewView view = (OrderReviewView)iterator.next();
            view.showComment(comment);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The string passed to super names the command, and apply replays the stored arguments on a
    * single view.
    */
   public class ShowTagsCommand extends ViewCommand<OrderReviewView> {
      public final boolean visible;
      public final List tags;

      ShowTagsCommand(boolean visible, List tags) {
         super("showTags", AddToEndSingleStrategy.class);
         this.visible = visible;
         this.tags = tags;
      }

      @Override
      public void apply(OrderReviewView view) {
         // On replay the visibility flag and the tags arrive together, matching the live call.
         view.showTags(this.visible, this.tags);
      }
   }

   public class ShowCompanyNameCommand extends ViewCommand<OrderReviewView> {
      public final String companyName;

      ShowCompanyNameCommand(String companyName) {
         // Uses the same AddToEndSingleStrategy as the confirm screen's company-name command.
         super("showCompanyName", AddToEndSingleStrategy.class);
         this.companyName = companyName;
      }

      @Override
      public void apply(OrderReviewView view) {
         view.showCompanyName(this.companyName);
      }
   }

   public class ShowCommentCommand extends ViewCommand<OrderReviewView> {
      public final String comment;

      ShowCommentCommand(String comment) {
         super("showComment", OneExecutionStateStrategy.class);
         this.comment = comment;
      }

      @Override
      public void apply(OrderReviewView view) {
         view.showComment(this.comment);
      }
   }

   public class ShowProgressCommand extends ViewCommand<OrderReviewView> {
      public final boolean inProgress;

      ShowProgressCommand(boolean inProgress) {
         super("showProgress", AddToEndSingleStrategy.class);
         this.inProgress = inProgress;
      }

      @Override
      public void apply(OrderReviewView view) {
         view.showLoading(this.inProgress);
      }
   }

   public class ShowMessageCommand extends ViewCommand<OrderReviewView> {
      public final String message;

      ShowMessageCommand(String message) {
         super("showMessage", SkipStrategy.class);
         this.message = message;
      }

      @Override
      public void apply(OrderReviewView view) {
         // Replay calls apply, while the live path in showMessage calls the view directly.
         view.showError(this.message);
      }
   }

   public class ShowRatingCommand extends ViewCommand<OrderReviewView> {
      public final int rating;
      public final String title;
      public final String comment;

      ShowRatingCommand(int rating, String title, String comment) {
         // Rating, title and comment travel as one command, so a replay restores all three
         // together rather than piecemeal.
         super("showRating", AddToEndSingleStrategy.class);
         this.rating = rating;
         this.title = title;
         this.comment = comment;
      }

      @Override
      public void apply(OrderReviewView view) {
         view.showRatingDetails(this.rating, this.title, this.comment);
      }
   }
}

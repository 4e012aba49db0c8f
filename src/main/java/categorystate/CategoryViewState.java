/*
 * Moxy view state for a category's dishes (CategoryView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package categorystate;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.category.CategoryView;

public class CategoryViewState extends MvpViewState<CategoryView> implements CategoryView {
	@Override
	public void showProgress(boolean show) {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (CategoryView view : views) {
			view.showProgress(show);
		}

		viewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void showRefresh(boolean refresh) {
		ShowRefreshCommand showRefreshCommand = new ShowRefreshCommand(refresh);
		viewCommands.beforeApply(showRefreshCommand);

		if (hasNotView()) {
			return;
		}

		for (CategoryView view : views) {
			view.showRefresh(refresh);
		}

		viewCommands.afterApply(showRefreshCommand);
	}

	@Override
	public void setTitle(String title) {
		SetTitleCommand setTitleCommand = new SetTitleCommand(title);
		viewCommands.beforeApply(setTitleCommand);

		if (hasNotView()) {
			return;
		}

		for (CategoryView view : views) {
			view.setTitle(title);
		}

		viewCommands.afterApply(setTitleCommand);
	}

	@Override
	public void showDishes(List<? extends Object> data) {
		ShowDishesCommand showDishesCommand = new ShowDishesCommand(data);
		viewCommands.beforeApply(showDishesCommand);

		if (hasNotView()) {
			return;
		}

		for (CategoryView view : views) {
			view.showDishes(data);
		}

		viewCommands.afterApply(showDishesCommand);
	}

	@Override
	public void showClearCartDialog() {
		ShowClearCartDialogCommand showClearCartDialogCommand = new ShowClearCartDialogCommand();
		viewCommands.beforeApply(showClearCartDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (CategoryView view : views) {
			view.showClearCartDialog();
		}

		viewCommands.afterApply(showClearCartDialogCommand);
	}

	@Override
	public void showCartAdded() {
		ShowCartAddedCommand showCartAddedCommand = new ShowCartAddedCommand();
		viewCommands.beforeApply(showCartAddedCommand);

		if (hasNotView()) {
			return;
		}

		for (CategoryView view : views) {
			view.showCartAdded();
		}

		viewCommands.afterApply(showCartAddedCommand);
	}

	public class ShowProgressCommand extends ViewCommand<CategoryView> {
		public final boolean show;

		ShowProgressCommand(boolean show) {
			super("showProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(CategoryView mvpView) {
			mvpView.showProgress(show);
		}
	}

	public class ShowRefreshCommand extends ViewCommand<CategoryView> {
		public final boolean refresh;

		ShowRefreshCommand(boolean refresh) {
			super("showRefresh", AddToEndSingleStrategy.class);

			this.refresh = refresh;
		}

		@Override
		public void apply(CategoryView mvpView) {
			mvpView.showRefresh(refresh);
		}
	}

	public class SetTitleCommand extends ViewCommand<CategoryView> {
		public final String title;

		SetTitleCommand(String title) {
			super("setTitle", AddToEndSingleStrategy.class);

			this.title = title;
		}

		@Override
		public void apply(CategoryView mvpView) {
			mvpView.setTitle(title);
		}
	}

	public class ShowDishesCommand extends ViewCommand<CategoryView> {
		public final List<? extends Object> data;

		ShowDishesCommand(List<? extends Object> data) {
			super("showDishes", AddToEndSingleStrategy.class);

			this.data = data;
		}

		@Override
		public void apply(CategoryView mvpView) {
			mvpView.showDishes(data);
		}
	}

	public class ShowClearCartDialogCommand extends ViewCommand<CategoryView> {
		ShowClearCartDialogCommand() {
			super("showClearCartDialog", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CategoryView mvpView) {
			mvpView.showClearCartDialog();
		}
	}

	public class ShowCartAddedCommand extends ViewCommand<CategoryView> {
		ShowCartAddedCommand() {
			super("showCartAdded", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CategoryView mvpView) {
			mvpView.showCartAdded();
		}
	}
}

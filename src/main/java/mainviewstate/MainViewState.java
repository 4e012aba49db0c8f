/*
 * Moxy view state for the main screen (MainView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package mainviewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.entity.Search;
import ru.rallevel.eda.entity.Toggle;
import ru.rallevel.eda.presentation.main.MainView;

public class MainViewState extends MvpViewState<MainView> implements MainView {
	@Override
	public void showCount(int count) {
		ShowCountCommand showCountCommand = new ShowCountCommand(count);
		viewCommands.beforeApply(showCountCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showCount(count);
		}

		viewCommands.afterApply(showCountCommand);
	}

	@Override
	public void showSearch(Search search) {
		ShowSearchCommand showSearchCommand = new ShowSearchCommand(search);
		viewCommands.beforeApply(showSearchCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showSearch(search);
		}

		viewCommands.afterApply(showSearchCommand);
	}

	@Override
	public void showToggle(Toggle toggle) {
		ShowToggleCommand showToggleCommand = new ShowToggleCommand(toggle);
		viewCommands.beforeApply(showToggleCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showToggle(toggle);
		}

		viewCommands.afterApply(showToggleCommand);
	}

	@Override
	public void openUrl(String url) {
		OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
		viewCommands.beforeApply(openUrlCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.openUrl(url);
		}

		viewCommands.afterApply(openUrlCommand);
	}

	@Override
	public void openScreen(String screenKey) {
		OpenScreenCommand openScreenCommand = new OpenScreenCommand(screenKey);
		viewCommands.beforeApply(openScreenCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.openScreen(screenKey);
		}

		viewCommands.afterApply(openScreenCommand);
	}

	@Override
	public void showMessage(String msg) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(msg);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showMessage(msg);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	@Override
	public void showProgress(boolean show) {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showProgress(show);
		}

		viewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void showMainContent() {
		ShowMainContentCommand showMainContentCommand = new ShowMainContentCommand();
		viewCommands.beforeApply(showMainContentCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showMainContent();
		}

		viewCommands.afterApply(showMainContentCommand);
	}

	@Override
	public void hideMainContent() {
		HideMainContentCommand hideMainContentCommand = new HideMainContentCommand();
		viewCommands.beforeApply(hideMainContentCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.hideMainContent();
		}

		viewCommands.afterApply(hideMainContentCommand);
	}

	public class ShowCountCommand extends ViewCommand<MainView> {
		public final int count;

		ShowCountCommand(int count) {
			super("showCount", AddToEndSingleStrategy.class);

			this.count = count;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showCount(count);
		}
	}

	public class ShowSearchCommand extends ViewCommand<MainView> {
		public final Search search;

		ShowSearchCommand(Search search) {
			super("showSearch", AddToEndSingleStrategy.class);

			this.search = search;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showSearch(search);
		}
	}

	public class ShowToggleCommand extends ViewCommand<MainView> {
		public final Toggle toggle;

		ShowToggleCommand(Toggle toggle) {
			super("showToggle", AddToEndSingleStrategy.class);

			this.toggle = toggle;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showToggle(toggle);
		}
	}

	public class OpenUrlCommand extends ViewCommand<MainView> {
		public final String url;

		OpenUrlCommand(String url) {
			super("openUrl", AddToEndSingleStrategy.class);

			this.url = url;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.openUrl(url);
		}
	}

	public class OpenScreenCommand extends ViewCommand<MainView> {
		public final String screenKey;

		OpenScreenCommand(String screenKey) {
			super("openScreen", AddToEndSingleStrategy.class);

			this.screenKey = screenKey;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.openScreen(screenKey);
		}
	}

	public class ShowMessageCommand extends ViewCommand<MainView> {
		public final String msg;

		ShowMessageCommand(String msg) {
			super("showMessage", AddToEndSingleStrategy.class);

			this.msg = msg;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showMessage(msg);
		}
	}

	public class ShowProgressCommand extends ViewCommand<MainView> {
		public final boolean show;

		ShowProgressCommand(boolean show) {
			super("showProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showProgress(show);
		}
	}

	public class ShowMainContentCommand extends ViewCommand<MainView> {
		ShowMainContentCommand() {
			super("showMainContent", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showMainContent();
		}
	}

	public class HideMainContentCommand extends ViewCommand<MainView> {
		HideMainContentCommand() {
			super("hideMainContent", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.hideMainContent();
		}
	}
}

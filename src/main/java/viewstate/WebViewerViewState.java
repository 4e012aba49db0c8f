/*
 * Moxy view state for the web page viewer (WebViewerView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.webviewer.WebViewerView;

public class WebViewerViewState extends MvpViewState<WebViewerView> implements WebViewerView {
	@Override
	public void showTitle(String title) {
		ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
		viewCommands.beforeApply(showTitleCommand);

		if (hasNotView()) {
			return;
		}

		for (WebViewerView view : views) {
			view.showTitle(title);
		}

		viewCommands.afterApply(showTitleCommand);
	}

	@Override
	public void loadUrl(String url) {
		LoadUrlCommand loadUrlCommand = new LoadUrlCommand(url);
		viewCommands.beforeApply(loadUrlCommand);

		if (hasNotView()) {
			return;
		}

		for (WebViewerView view : views) {
			view.loadUrl(url);
		}

		viewCommands.afterApply(loadUrlCommand);
	}

	public class ShowTitleCommand extends ViewCommand<WebViewerView> {
		public final String title;

		ShowTitleCommand(String title) {
			super("showTitle", AddToEndSingleStrategy.class);

			this.title = title;
		}

		@Override
		public void apply(WebViewerView mvpView) {
			mvpView.showTitle(title);
		}
	}

	public class LoadUrlCommand extends ViewCommand<WebViewerView> {
		public final String url;

		LoadUrlCommand(String url) {
			super("loadUrl", AddToEndSingleStrategy.class);

			this.url = url;
		}

		@Override
		public void apply(WebViewerView mvpView) {
			mvpView.loadUrl(url);
		}
	}
}

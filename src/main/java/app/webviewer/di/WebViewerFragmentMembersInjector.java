/*
 * Dagger members-injection helper: injectPresenter writes the given presenter straight into the
 * fragment's public presenter field.
 */
package app.webviewer.di;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.webviewer.WebViewerPresenter;
import ru.rallevel.eda.ui.webviewer.WebViewerFragment;

public abstract class WebViewerFragmentMembersInjector implements MembersInjector<WebViewerFragment> {
	public static void injectPresenter(WebViewerFragment fragment, WebViewerPresenter presenter) {
		fragment.presenter = presenter;
	}
}

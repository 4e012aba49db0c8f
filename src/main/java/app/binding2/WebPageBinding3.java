/*
 * Gives typed, final access to the toolbar and web view of the web_page layout under a
 * LinearLayout root. inflate builds the layout and calls bind, which throws naming the first id
 * that yields null, or else passes both views to the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class WebPageBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView contentWebView;

  private WebPageBinding3(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView contentWebView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding3 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // If R.id.toolbar yields null, id stays R.id.toolbar at the break and content_web_view is
      // never looked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      WebView contentWebView = ViewFinder.findChildView(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups pass; a root of another class gives
      // ClassCastException.
      return new WebPageBinding3((LinearLayout) rootView, toolbar, contentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

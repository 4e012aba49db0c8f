/*
 * Binds a vertical layout holding a Toolbar and a WebView to typed fields. inflate creates the
 * layout and delegates to bind, which looks up the toolbar and then the web view. bind returns the
 * holder if both exist, and otherwise throws a NullPointerException naming the missing one.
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

import util.ViewFinder;

public final class ToolbarWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private and called only from bind once both children are found, so neither field is ever null.
   */
  private ToolbarWebViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only provides layout
    // parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(2131558497, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked first, so if both children are missing the exception names the
    // toolbar's ID.
    missingId: {
      id = 2131362730;
      Toolbar toolbar = (Toolbar) ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362775;
      // The cast requires the layout to declare a WebView or a subclass under this ID.
      WebView webView = (WebView) ViewFinder.findView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ToolbarWebViewBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.web_page tree under a LinearLayout root, looking up fourteen child views by
 * id in bind and keeping them in final fields. The constructor also stores the root and six of
 * those views under second names, so each of those seven objects is reachable through two fields.
 * inflate builds the tree and calls bind, which throws NullPointerException naming the first id
 * whose lookup returns null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class WebPageBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout top;

  public final TextView text1;

  public final TextView text2;

  public final ImageView icon;

  /**
   * Filled from R.id.page_text3; the same view is otherPaymentMethodTextView.
   */
  public final TextView text3;

  /**
   * Filled from R.id.web_frame; the same view is paymentMethodLayout.
   */
  public final FrameLayout frame;

  public final WebView webView;

  /**
   * Filled from R.id.web_panel; the same view is buttonsGroupLayout.
   */
  public final LinearLayout bottomPanel;

  public final RadioGroup radioGroup;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  /**
   * Filled from R.id.page_footer; the same view is readyButtonLayout.
   */
  public final LinearLayout footer;

  public final TextView text7;

  private WebPageBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout top,
                          @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView icon,
                          @NonNull TextView text3, @NonNull FrameLayout frame,
                          @NonNull WebView webView, @NonNull LinearLayout bottomPanel,
                          @NonNull RadioGroup radioGroup, @NonNull TextView text4,
                          @NonNull TextView text5, @NonNull TextView text6,
                          @NonNull LinearLayout footer, @NonNull TextView text7) {
    this.rootView = rootView;
    this.top = top;
    this.text1 = text1;
    this.text2 = text2;
    this.icon = icon;
    this.text3 = text3;
    this.frame = frame;
    this.webView = webView;
    this.bottomPanel = bottomPanel;
    this.radioGroup = radioGroup;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.footer = footer;
    this.text7 = text7;
    // The payment sheet's names for these views.
    this.rootLayout = rootView;
    this.buttonsGroupLayout = bottomPanel;
    this.paymentMethodLayout = frame;
    this.paymentMethodRadioGroup = radioGroup;
    this.readyButtonLayout = footer;
    this.otherPaymentMethodTextView = text3;
    this.paymentLegalInfoWebView = webView;
  }

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsGroupLayout;

  @NonNull
  public final FrameLayout paymentMethodLayout;

  @NonNull
  public final RadioGroup paymentMethodRadioGroup;

  @NonNull
  public final LinearLayout readyButtonLayout;

  @NonNull
  public final TextView otherPaymentMethodTextView;

  @NonNull
  public final WebView paymentLegalInfoWebView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Lookups follow this order; when several views are missing, only the first in the sequence
      // is named.
      id = R.id.top;
      LinearLayout top = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.page_text1;
      TextView text1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.page_text2;
      TextView text2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.page_text3;
      TextView text3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.web_view;
      // If R.id.web_view exists but is not a WebView, this cast throws ClassCastException instead
      // of taking the missing-view path.
      WebView webView = (WebView) ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_panel;
      LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.page_text4;
      TextView text4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.page_footer;
      LinearLayout footer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new WebPageBinding2((LinearLayout) rootView, top, text1, text2, icon, text3, frame,
          webView, bottomPanel, radioGroup, text4, text5, text6, footer, text7);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, and that
    // exception would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

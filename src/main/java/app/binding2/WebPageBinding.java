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

import util.ViewFinder;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final WebView pageWebView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private WebPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout footerLayout,
      @NonNull TextView hintView, @NonNull ImageView iconView, @NonNull TextView labelView,
      @NonNull RadioGroup optionGroup, @NonNull WebView pageWebView, @NonNull TextView titleView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentFrame = contentFrame;
    this.footerLayout = footerLayout;
    this.hintView = hintView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.optionGroup = optionGroup;
    this.pageWebView = pageWebView;
    this.titleView = titleView;
    this.valueView = valueView;
    // The payment-method sheet's names for these views.
    this.otherPaymentMethodTextView = labelView;
    this.paymentLegalInfoWebView = pageWebView;
  }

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
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558636, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = 2131362015;
      ImageView iconView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362256;
      TextView hintView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = 2131362479;
      FrameLayout contentFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362495;
      WebView pageWebView = (WebView) ViewFinder.findChildViewById(rootView, id);
      if (pageWebView == null) {
        break missingId;
      }

      id = 2131362496;
      LinearLayout bottomBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131362497;
      RadioGroup optionGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = 2131362498;
      TextView labelView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131362499;
      TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362551;
      TextView valueView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = 2131362552;
      LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new WebPageBinding((LinearLayout) rootView, bottomBar, contentFrame, footerLayout,
          hintView, iconView, labelView, optionGroup, pageWebView, titleView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

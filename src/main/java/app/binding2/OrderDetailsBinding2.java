/*
 * Gives typed, final access to the views of the order_details layout. inflate builds
 * R.layout.order_details, adds the result to a parent only when asked, and passes it to bind. bind
 * fetches each required view by id, breaks out at the first null with that id kept, and throws an
 * exception naming it; otherwise it passes all views and the root, cast to CoordinatorLayout, to
 * the private constructor. The earlier lookups go through ViewFinder.findChildView and the later
 * ones through findChildViewById, with the same null check for both. The constructor only stores
 * references, and getRoot returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

/**
 * Built only by bind, since the constructor is private; the fields are final, so the view objects
 * never change for an instance.
 */
public final class OrderDetailsBinding2 implements ViewBinding {
  /**
   * A CoordinatorLayout because bind casts the root to it; handed out through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so callers need a cast to use anything beyond View's own methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Button submitButton;

  /**
   * Bound from R.id.items_list; recyclerView further down is bound from a different id,
   * R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageView backSheet;

  @NonNull
  public final ImageView closeSheet;

  @NonNull
  public final View filterSheetBg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final RadioGroup paymentMethodRadioGroup;

  @NonNull
  public final TextView readyButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitleDescription;

  /**
   * Called only from bind. Parameters and bind's arguments must stay in the same order: several
   * share a type, such as the ImageView and TextView ones, and a swap would still compile.
   */
  private OrderDetailsBinding2(@NonNull CoordinatorLayout rootView, @NonNull ImageView backImage,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView closeImage, @NonNull ImageView shareImage,
      @NonNull ConstraintLayout summaryLayout, @NonNull FrameLayout mapContainer,
      @NonNull TextView titleText, @NonNull View divider, @NonNull FrameLayout fragmentContainer,
      @NonNull WebView webView, @NonNull LinearLayout footerLayout,
      @NonNull RadioGroup optionGroup, @NonNull Button submitButton,
      @NonNull RecyclerView itemsList, @NonNull TextView priceText, @NonNull TextView totalText, @NonNull ImageView backSheet, @NonNull ImageView closeSheet, @NonNull View filterSheetBg, @NonNull View line, @NonNull LinearLayout paymentMethodLayout, @NonNull RadioGroup paymentMethodRadioGroup, @NonNull TextView readyButton, @NonNull RecyclerView recyclerView, @NonNull TextView toolbarTitle, @NonNull TextView toolbarTitleDescription) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.summaryLayout = summaryLayout;
    this.mapContainer = mapContainer;
    this.titleText = titleText;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.webView = webView;
    this.footerLayout = footerLayout;
    this.optionGroup = optionGroup;
    this.submitButton = submitButton;
    this.itemsList = itemsList;
    this.priceText = priceText;
    this.totalText = totalText;
    this.backSheet = backSheet;
    this.closeSheet = closeSheet;
    this.filterSheetBg = filterSheetBg;
    this.line = line;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodRadioGroup = paymentMethodRadioGroup;
    this.readyButton = readyButton;
    this.recyclerView = recyclerView;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleDescription = toolbarTitleDescription;
  }

  /**
   * Returns the view bind was given, already cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so attaching getRoot() to a container is left to the
   * caller.
   */
  @NonNull
  public static OrderDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static OrderDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, which bind expects, instead of
    // parent.
    View root = inflater.inflate(R.layout.order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a failure in bind leaves root already inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only when no lookup returns null; otherwise it throws with the name of the
   * first id whose lookup did.
   */
  @NonNull
  public static OrderDetailsBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run top to bottom. With back_image and content_layout found but header_layout
      // missing, id is R.id.header_layout at the break and the rest are skipped, so later missing
      // views go unreported.
      id = R.id.back_image;
      ImageView backImage = ViewFinder.findChildView(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewFinder.findChildView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewFinder.findChildView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewFinder.findChildView(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewFinder.findChildView(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewFinder.findChildView(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewFinder.findChildView(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewFinder.findChildView(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // R.id.web_view is the same id the checkout binding reads for its termsWebView field.
      id = R.id.web_view;
      WebView webView = ViewFinder.findChildView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewFinder.findChildView(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = ViewFinder.findChildView(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewFinder.findChildView(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewFinder.findChildView(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewFinder.findChildView(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewFinder.findChildView(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // From here on the lookups use findChildViewById rather than findChildView, but each result
      // is checked the same way, so a miss here is reported exactly like one above.
      id = R.id.back_sheet;
      ImageView backSheet = ViewFinder.findChildViewById(rootView, id);
      if (backSheet == null) {
        break missingId;
      }

      id = R.id.close_sheet;
      ImageView closeSheet = ViewFinder.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.filter_sheet_bg;
      View filterSheetBg = ViewFinder.findChildViewById(rootView, id);
      if (filterSheetBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = ViewFinder.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_radio_group;
      RadioGroup paymentMethodRadioGroup = ViewFinder.findChildViewById(rootView, id);
      if (paymentMethodRadioGroup == null) {
        break missingId;
      }

      id = R.id.ready_button;
      TextView readyButton = ViewFinder.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewFinder.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Last check. A view added after it needs its own id assignment before its lookup, or a miss
      // would be reported under toolbar_title_description's id.
      id = R.id.toolbar_title_description;
      TextView toolbarTitleDescription = ViewFinder.findChildViewById(rootView, id);
      if (toolbarTitleDescription == null) {
        break missingId;
      }

      // Reached only when every check passed. The cast to CoordinatorLayout comes after all
      // lookups, so a root of another class fails with ClassCastException, not the missing-view
      // message.
      return new OrderDetailsBinding2((CoordinatorLayout) rootView, backImage, contentLayout,
          headerLayout, closeImage, shareImage, summaryLayout, mapContainer, titleText, divider,
          fragmentContainer, webView, footerLayout, optionGroup, submitButton, itemsList, priceText,
          totalText, backSheet, closeSheet, filterSheetBg, line, paymentMethodLayout, paymentMethodRadioGroup, readyButton, recyclerView, toolbarTitle, toolbarTitleDescription);
    }
    // id still holds the failing lookup's id. getResourceName gives its package:type/entry name,
    // or throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException; its message is the fixed prefix plus that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

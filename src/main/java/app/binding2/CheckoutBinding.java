/*
 * Gives typed, final access to the views of the checkout layout, so screen code can reach them
 * without searching the view tree itself. inflate builds R.layout.checkout, adds it to a parent
 * only when asked, and passes the root to bind. bind fetches each required view by id in a fixed
 * order; at the first one that comes back null, it throws with that id's resource name. When all
 * are found, bind hands them to the private constructor, which stores them, repeats five of them
 * under second field names and fetches ten further views from the root itself. The fields never
 * change after construction, and getRoot returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

import com.google.android.material.appbar.AppBarLayout;

import ru.rallevel.eda.ui.global.views.EdaEditText;
import ru.rallevel.eda.ui.global.views.LocationPermissionSheetView;
import ru.rallevel.eda.ui.global.views.LocationSheetView;
import ru.rallevel.eda.ui.global.views.PaymentSheetView;

/**
 * Every instance comes from bind, directly or through inflate, because the constructor is private.
 * All public fields are final, so a binding keeps the same view objects for its whole life.
 */
public final class CheckoutBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the view it receives to that class before
   * construction; it is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LocationPermissionSheetView locationPermissionSheet;

  @NonNull
  public final LocationSheetView locationSheet;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final LinearLayoutCompat paymentMethodsLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final EdaEditText streetInput;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final EdaEditText entranceInput;

  @NonNull
  public final EdaEditText floorInput;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final EdaEditText promoInput;

  @NonNull
  public final TextView promoLabel;

  @NonNull
  public final EdaEditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from R.id.web_view, so the layout id and the field name differ; paymentLegalInfoWebView
   * points at the same object.
   */
  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final PaymentSheetView paymentSheet;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final LinearLayout bonusLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * Bound from R.id.items_list; recyclerView below refers to this same RecyclerView.
   */
  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking every argument except the root for null. The parameter
   * order must match the argument order in bind's return statement: many parameters share a type,
   * so a swap would still compile but wire the wrong view.
   */
  private CheckoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout mapContainer,
      @NonNull FrameLayout sheetContainer, @NonNull LinearLayout bottomSheetLayout,
      @NonNull LocationPermissionSheetView locationPermissionSheet,
      @NonNull LocationSheetView locationSheet, @NonNull ConstraintLayout summaryLayout,
      @NonNull LinearLayoutCompat paymentMethodsLayout, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressLabel, @NonNull EdaEditText streetInput,
      @NonNull EditText commentInput, @NonNull EdaEditText entranceInput,
      @NonNull EdaEditText floorInput, @NonNull LinearLayout deliveryLayout,
      @NonNull TextView deliveryTimeText, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout orderLayout, @NonNull TextView totalLabel,
      @NonNull TextView discountText, @NonNull EdaEditText promoInput,
      @NonNull TextView promoLabel, @NonNull EdaEditText phoneInput, @NonNull TextView phoneLabel,
      @NonNull ImageView closeImage, @NonNull WebView termsWebView,
      @NonNull PaymentSheetView paymentSheet, @NonNull TextView subtotalText,
      @NonNull TextView deliveryFeeText, @NonNull LinearLayout bonusLayout,
      @NonNull ProgressBar loadingBar, @NonNull FrameLayout overlayContainer,
      @NonNull FrameLayout dialogContainer, @NonNull RecyclerView cartList,
      @NonNull Toolbar toolbar) {
    // The root is stored as given; bind has already cast it, so no check happens here.
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.mapContainer = mapContainer;
    this.sheetContainer = sheetContainer;
    this.bottomSheetLayout = bottomSheetLayout;
    this.locationPermissionSheet = locationPermissionSheet;
    this.locationSheet = locationSheet;
    this.summaryLayout = summaryLayout;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.addressLayout = addressLayout;
    this.addressLabel = addressLabel;
    this.streetInput = streetInput;
    this.commentInput = commentInput;
    this.entranceInput = entranceInput;
    this.floorInput = floorInput;
    this.deliveryLayout = deliveryLayout;
    this.deliveryTimeText = deliveryTimeText;
    this.scrollView = scrollView;
    this.orderLayout = orderLayout;
    this.totalLabel = totalLabel;
    this.discountText = discountText;
    this.promoInput = promoInput;
    this.promoLabel = promoLabel;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.closeImage = closeImage;
    this.termsWebView = termsWebView;
    this.paymentSheet = paymentSheet;
    this.subtotalText = subtotalText;
    this.deliveryFeeText = deliveryFeeText;
    this.bonusLayout = bonusLayout;
    this.loadingBar = loadingBar;
    this.overlayContainer = overlayContainer;
    this.dialogContainer = dialogContainer;
    this.cartList = cartList;
    this.toolbar = toolbar;
    // The checkout screen's names: views above under other names, and the order-state rows of its layout.
    this.paymentLegalInfoWebView = termsWebView;
    this.orderInfoViewLayout = scrollView;
    this.recyclerView = cartList;
    this.progressViewLayout = loadingBar;
    this.orderAddressEdittext = addressLabel;
    // Fetched here from the constructor's root with findChildViewById, outside bind's labelled
    // block, so none of these ten ids takes part in bind's missing-view error. Each field gets
    // whatever that call returns.
    this.orderAddressDetails = ViewFinder.findChildViewById(rootView, R.id.order_address_details);
    this.pickupAddressLayout = ViewFinder.findChildViewById(rootView, R.id.pickup_address_layout);
    this.orderUserEmailEdittext = ViewFinder.findChildViewById(rootView, R.id.order_user_email_edittext);
    this.orderInfoTextView = ViewFinder.findChildViewById(rootView, R.id.order_info_text_view);
    this.outDeliveryZoneTextView = ViewFinder.findChildViewById(rootView, R.id.out_delivery_zone_text_view);
    this.noDeliveryLayout = ViewFinder.findChildViewById(rootView, R.id.no_delivery_layout);
    this.onlinePayLayout = ViewFinder.findChildViewById(rootView, R.id.online_pay_layout);
    this.emptyOrderMakeLayout = ViewFinder.findChildViewById(rootView, R.id.empty_order_make_layout);
    this.orderMakeOnlinePayLayout = ViewFinder.findChildViewById(rootView, R.id.order_make_online_pay_layout);
    this.orderMakeTextview = ViewFinder.findChildViewById(rootView, R.id.order_make_textview);
  }

  /**
   * Holds the same WebView object as termsWebView, not a copy, so settings or pages changed
   * through either field show through both.
   */
  @NonNull
  public final WebView paymentLegalInfoWebView;

  /**
   * Same NestedScrollView instance as scrollView; scrolling or visibility set through one applies
   * to the other.
   */
  @NonNull
  public final NestedScrollView orderInfoViewLayout;

  /**
   * Same RecyclerView as cartList, so an adapter set through either field is the one both see.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same ProgressBar as loadingBar; showing or hiding it through one field affects the other.
   */
  @NonNull
  public final ProgressBar progressViewLayout;

  /**
   * Same TextView as addressLabel, assigned from it in the constructor.
   */
  @NonNull
  public final TextView orderAddressEdittext;

  /**
   * One of the ten views fetched in the constructor; unlike the fields before it, it has no
   * counterpart among bind's checked lookups.
   */
  @NonNull
  public final LinearLayout orderAddressDetails;

  @NonNull
  public final LinearLayout pickupAddressLayout;

  @NonNull
  public final EdaEditText orderUserEmailEdittext;

  @NonNull
  public final TextView orderInfoTextView;

  @NonNull
  public final TextView outDeliveryZoneTextView;

  @NonNull
  public final LinearLayout noDeliveryLayout;

  @NonNull
  public final LinearLayout onlinePayLayout;

  @NonNull
  public final LinearLayout emptyOrderMakeLayout;

  @NonNull
  public final LinearLayout orderMakeOnlinePayLayout;

  /**
   * Last of the fields set by the constructor's own lookups. Being final, each of these must be
   * assigned exactly once in the constructor, which is why it assigns them even though they are
   * declared below it.
   */
  @NonNull
  public final TextView orderMakeTextview;

  /**
   * Returns the view bind received, cast to CoordinatorLayout; when the binding came from inflate,
   * this is the view the inflater produced for R.layout.checkout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have
   * nothing to build layout params from, and attaching getRoot() to a container is left to the
   * caller.
   */
  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the layout's own root,
    // which bind needs, rather than parent; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws, root is already a child of parent.
    return bind(root);
  }

  /**
   * Fetches the required views of an already built checkout hierarchy and returns a binding only
   * when every one is present; otherwise it throws NullPointerException naming the first missing
   * id.
   */
  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If R.id.appBar and R.id.checkout_content_layout are found
      // but R.id.checkout_map_container is not, the break leaves id equal to
      // R.id.checkout_map_container and no later id is checked, so only that one is reported even
      // when others are absent too.
      id = R.id.appBar;
      AppBarLayout appBar = ViewFinder.findChildView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.checkout_content_layout;
      ConstraintLayout contentLayout = ViewFinder.findChildView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.checkout_map_container;
      FrameLayout mapContainer = ViewFinder.findChildView(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      FrameLayout sheetContainer = ViewFinder.findChildView(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewFinder.findChildView(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.location_permission_sheet;
      LocationPermissionSheetView locationPermissionSheet = ViewFinder.findChildView(rootView, id);
      if (locationPermissionSheet == null) {
        break missingId;
      }

      id = R.id.location_sheet;
      LocationSheetView locationSheet = ViewFinder.findChildView(rootView, id);
      if (locationSheet == null) {
        break missingId;
      }

      id = R.id.checkout_summary_layout;
      ConstraintLayout summaryLayout = ViewFinder.findChildView(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.payment_methods_layout;
      LinearLayoutCompat paymentMethodsLayout = ViewFinder.findChildView(rootView, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewFinder.findChildView(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewFinder.findChildView(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.street_input;
      EdaEditText streetInput = ViewFinder.findChildView(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewFinder.findChildView(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.entrance_input;
      EdaEditText entranceInput = ViewFinder.findChildView(rootView, id);
      if (entranceInput == null) {
        break missingId;
      }

      id = R.id.floor_input;
      EdaEditText floorInput = ViewFinder.findChildView(rootView, id);
      if (floorInput == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewFinder.findChildView(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_time_text;
      TextView deliveryTimeText = ViewFinder.findChildView(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      // The field name and id differ here and in several lookups below, such as R.id.web_view for
      // termsWebView and R.id.items_list for cartList. Renaming an id in the layout means changing
      // the matching line.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewFinder.findChildView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = ViewFinder.findChildView(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewFinder.findChildView(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewFinder.findChildView(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.promo_input;
      EdaEditText promoInput = ViewFinder.findChildView(rootView, id);
      if (promoInput == null) {
        break missingId;
      }

      id = R.id.promo_label;
      TextView promoLabel = ViewFinder.findChildView(rootView, id);
      if (promoLabel == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EdaEditText phoneInput = ViewFinder.findChildView(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewFinder.findChildView(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.checkout_close_image;
      ImageView closeImage = ViewFinder.findChildView(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView termsWebView = ViewFinder.findChildView(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.payment_sheet;
      PaymentSheetView paymentSheet = ViewFinder.findChildView(rootView, id);
      if (paymentSheet == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewFinder.findChildView(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.delivery_fee_text;
      TextView deliveryFeeText = ViewFinder.findChildView(rootView, id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.bonus_layout;
      LinearLayout bonusLayout = ViewFinder.findChildView(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewFinder.findChildView(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewFinder.findChildView(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewFinder.findChildView(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView cartList = ViewFinder.findChildView(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      // Last check in the chain. Any view added after it needs its own id assignment before its
      // lookup, or a miss would be reported under the previous view's id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast comes last, so a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-view message, and
      // only after all lookups have passed.
      return new CheckoutBinding((CoordinatorLayout) rootView, appBar, contentLayout, mapContainer,
          sheetContainer, bottomSheetLayout, locationPermissionSheet, locationSheet, summaryLayout,
          paymentMethodsLayout, addressLayout, addressLabel, streetInput, commentInput,
          entranceInput, floorInput, deliveryLayout, deliveryTimeText, scrollView, orderLayout,
          totalLabel, discountText, promoInput, promoLabel, phoneInput, phoneLabel, closeImage,
          termsWebView, paymentSheet, subtotalText, deliveryFeeText, bonusLayout, loadingBar,
          overlayContainer, dialogContainer, cartList, toolbar);
    }
    // Reached only through a break, so id holds the failing id. getResourceName formats it as
    // package:type/entry, or throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

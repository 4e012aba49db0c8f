package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ru.rallevel.eda.ui.global.views.EdaEditText;
import ru.rallevel.eda.ui.global.views.LocationPermissionSheetView;
import ru.rallevel.eda.ui.global.views.MapView;
import util.ViewFinder;

public final class MapScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EdaEditText addressField;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ButtonsPanelBinding buttonsPanel;

  @NonNull
  public final EdaEditText cityField;

  @NonNull
  public final AppCompatImageView clearButtonIcon;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactTitleView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView searchHintView;

  @NonNull
  public final EdaEditText streetField;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView bottomHintView;

  @NonNull
  public final TextView bottomTitleView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsTitleView;

  @NonNull
  public final EditText queryField;

  @NonNull
  public final ImageButton locateButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final LocationPermissionSheetView permissionSheet;

  private MapScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EdaEditText addressField, @NonNull LinearLayout addressLayout,
      @NonNull ButtonsPanelBinding buttonsPanel, @NonNull EdaEditText cityField,
      @NonNull AppCompatImageView clearButtonIcon, @NonNull LinearLayout contactLayout,
      @NonNull TextView contactTitleView, @NonNull FrameLayout searchLayout,
      @NonNull TextView searchHintView, @NonNull EdaEditText streetField,
      @NonNull FrameLayout mapContainer, @NonNull MapView mapView,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton,
      @NonNull ConstraintLayout formLayout, @NonNull RelativeLayout bottomPanel,
      @NonNull TextView bottomHintView, @NonNull TextView bottomTitleView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailsTitleView, @NonNull EditText queryField,
      @NonNull ImageButton locateButton, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ViewSwitcher switcher, @NonNull ImageView centerIcon, @NonNull Toolbar toolbar,
      @NonNull ImageView pinIcon, @NonNull LocationPermissionSheetView permissionSheet) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressLayout = addressLayout;
    this.buttonsPanel = buttonsPanel;
    this.cityField = cityField;
    this.clearButtonIcon = clearButtonIcon;
    this.contactLayout = contactLayout;
    this.contactTitleView = contactTitleView;
    this.searchLayout = searchLayout;
    this.searchHintView = searchHintView;
    this.streetField = streetField;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.formLayout = formLayout;
    this.bottomPanel = bottomPanel;
    this.bottomHintView = bottomHintView;
    this.bottomTitleView = bottomTitleView;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.detailsTitleView = detailsTitleView;
    this.queryField = queryField;
    this.locateButton = locateButton;
    this.loadingAnimation = loadingAnimation;
    this.switcher = switcher;
    this.centerIcon = centerIcon;
    this.toolbar = toolbar;
    this.pinIcon = pinIcon;
    this.permissionSheet = permissionSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = 2131361889;
      EdaEditText addressField = (EdaEditText) ViewFinder.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = 2131361890;
      LinearLayout addressLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = 2131361891;
      EdaEditText cityField = (EdaEditText) ViewFinder.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = 2131361893;
      EdaEditText streetField = (EdaEditText) ViewFinder.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }

      id = 2131361949;
      ConstraintLayout formLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131361975;
      LinearLayout contactLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = 2131362091;
      TextView contactTitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (contactTitleView == null) {
        break missingId;
      }

      id = 2131362144;
      AppCompatImageView clearButtonIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (clearButtonIcon == null) {
        break missingId;
      }

      id = 2131362201;
      FrameLayout searchLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131362212;
      TextView searchHintView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (searchHintView == null) {
        break missingId;
      }

      id = 2131362219;
      EditText queryField = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (queryField == null) {
        break missingId;
      }

      id = 2131362276;
      View buttonsPanel = ViewFinder.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }
      ButtonsPanelBinding binding_buttonsPanel = ButtonsPanelBinding.bind(buttonsPanel);

      id = 2131362298;
      FrameLayout mapContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131362299;
      LottieAnimationView loadingAnimation =
          (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131362302;
      ImageButton locateButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = 2131362303;
      LocationPermissionSheetView permissionSheet =
          (LocationPermissionSheetView) ViewFinder.findChildViewById(rootView, id);
      if (permissionSheet == null) {
        break missingId;
      }

      id = 2131362313;
      ImageView centerIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = 2131362314;
      ImageView pinIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = 2131362315;
      MapView mapView = (MapView) ViewFinder.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131362316;
      ImageButton zoomInButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = 2131362317;
      ImageButton zoomOutButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = 2131362526;
      LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362553;
      TextView detailsTitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailsTitleView == null) {
        break missingId;
      }

      id = 2131362597;
      LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362598;
      TextView bottomTitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (bottomTitleView == null) {
        break missingId;
      }

      id = 2131362599;
      RelativeLayout bottomPanel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131362600;
      TextView bottomHintView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (bottomHintView == null) {
        break missingId;
      }

      id = 2131362730;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362765;
      ViewSwitcher switcher = (ViewSwitcher) ViewFinder.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new MapScreenBinding((CoordinatorLayout) rootView, addressField, addressLayout,
          binding_buttonsPanel, cityField, clearButtonIcon, contactLayout, contactTitleView,
          searchLayout, searchHintView, streetField, mapContainer, mapView, zoomInButton,
          zoomOutButton, formLayout, bottomPanel, bottomHintView, bottomTitleView, bottomLayout,
          detailsLayout, detailsTitleView, queryField, locateButton, loadingAnimation, switcher,
          centerIcon, toolbar, pinIcon, permissionSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

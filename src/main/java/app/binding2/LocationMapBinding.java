/*
 * Binds location_map, whose CoordinatorLayout root holds a nested layout bound through
 * CardItemBinding2, two sheet views, a ProgressBar, a RecyclerView and a SwipeRefreshLayout. bind
 * looks up six ids in order. It passes the nested layout's view to CardItemBinding2.bind as soon
 * as that view is found, and it throws a NullPointerException naming the first id that is missing.
 * The constructor stores each result under its layout-derived name and again under a second name,
 * so each of the six objects can be reached through two fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;
import ru.rallevel.eda.ui.global.views.LocationPermissionSheetView;
import ru.rallevel.eda.ui.global.views.LocationSheetView;

/**
 * A view binding class for the view: R.layout.location_map.xml
 */
public final class LocationMapBinding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout, so the layout's root has to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding, not a view; it is built by CardItemBinding2.bind from the view with id card_item.
   */
  @NonNull
  public final CardItemBinding2 cardItem;

  /**
   * Typed as the custom LocationPermissionSheetView, so the view with this id has to be of that
   * class for the binding to hold it.
   */
  @NonNull
  public final LocationPermissionSheetView edaAddressPickerViewLocationPermissionSheet;

  @NonNull
  public final LocationSheetView edaAddressPickerViewLocationSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  // The same views under the names the company list screen uses for them.
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Same RecyclerView as recycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Same view as edaAddressPickerViewLocationSheet.
   */
  @NonNull
  public final LocationSheetView locationSheet;

  /**
   * Same view as edaAddressPickerViewLocationPermissionSheet.
   */
  @NonNull
  public final LocationPermissionSheetView locationPermissionSheet;

  /**
   * Same CardItemBinding2 object as cardItem.
   */
  @NonNull
  public final CardItemBinding2 statusBar;

  /**
   * Private, so instances come only from bind; each argument is assigned to two fields.
   */
  private LocationMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardItemBinding2 cardItem,
      @NonNull LocationPermissionSheetView edaAddressPickerViewLocationPermissionSheet,
      @NonNull LocationSheetView edaAddressPickerViewLocationSheet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.edaAddressPickerViewLocationPermissionSheet = edaAddressPickerViewLocationPermissionSheet;
    this.edaAddressPickerViewLocationSheet = edaAddressPickerViewLocationSheet;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.refresh = swipeRefresh;
    this.recyclerView = recycler;
    this.progressView = progressBar;
    this.locationSheet = edaAddressPickerViewLocationSheet;
    this.locationPermissionSheet = edaAddressPickerViewLocationPermissionSheet;
    this.statusBar = cardItem;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the CoordinatorLayout root itself, which bind
    // expects; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.location_map, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationMapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw names the first missing view.
    int id;
    // Failed lookups break to the throw below, and the block's only normal exit is the return.
    missingId: {
      id = R.id.card_item;
      View cardItem = ViewFinder.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }
      // Runs before the five other lookups, so anything thrown inside CardItemBinding2.bind
      // propagates from here before those ids are checked.
      CardItemBinding2 cardItemBinding = CardItemBinding2.bind(cardItem);

      id = R.id.eda_address_picker_view_location_permission_sheet;
      LocationPermissionSheetView edaAddressPickerViewLocationPermissionSheet =
          ViewFinder.findChildViewById(rootView, id);
      if (edaAddressPickerViewLocationPermissionSheet == null) {
        break missingId;
      }

      id = R.id.eda_address_picker_view_location_sheet;
      LocationSheetView edaAddressPickerViewLocationSheet =
          ViewFinder.findChildViewById(rootView, id);
      if (edaAddressPickerViewLocationSheet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new LocationMapBinding((CoordinatorLayout) rootView, cardItemBinding,
          edaAddressPickerViewLocationPermissionSheet, edaAddressPickerViewLocationSheet,
          progressBar, recycler, swipeRefresh);
    }
    // Gives the missing id in package:type/entry form; Resources throws NotFoundException if it
    // cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds list_with_progress under a LinearLayout root: a nested layout bound through
 * PickupPointBinding, a ProgressBar and a RecyclerView. bind finds the nested layout's root by id
 * and passes it to PickupPointBinding.bind before it looks up the other two. It throws with the
 * resource name of the first id that is missing. The constructor then stores all three results
 * again under second names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

/**
 * A view binding class for the view: R.layout.list_with_progress.xml
 */
public final class ListWithProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a view; its own views come from PickupPointBinding.bind run on the view
   * with id address_box.
   */
  @NonNull
  public final PickupPointBinding addressBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same PickupPointBinding object as addressBox.
   */
  @NonNull
  public final PickupPointBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ListWithProgressBinding(@NonNull LinearLayout rootView,
      @NonNull PickupPointBinding addressBox, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addressBox = addressBox;
    this.progressBar = progressBar;
    this.recycler = recycler;
    // The company menu's names for these views.
    this.header = addressBox;
    this.progress = progressBar;
    this.list = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.list_with_progress, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_box;
      // Looked up as a plain View because only the binding built from it is kept.
      View addressBox = ViewFinder.findChildViewById(rootView, id);
      if (addressBox == null) {
        break missingId;
      }
      // Runs before progress_bar and recycler are checked, so anything thrown inside
      // PickupPointBinding.bind propagates from here first.
      PickupPointBinding addressBoxBinding = PickupPointBinding.bind(addressBox);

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

      // Reached only when all three lookups succeeded.
      return new ListWithProgressBinding((LinearLayout) rootView, addressBoxBinding, progressBar,
          recycler);
    }
    // Names the missing id in package:type/entry form; a nested failure never reaches this line
    // because it does not use the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds thirteen child views of the R.layout.detail_screen2 tree by id and holds them, with the
 * CoordinatorLayout root, in final fields. The inflate overloads build the tree and pass its root
 * to bind, and bind can also take a root inflated elsewhere. Lookups run in a fixed order, and the
 * first id that yields null aborts construction with a NullPointerException naming that id, so a
 * returned object never holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class DetailScreenBinding2 implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout topPanel;

  public final ConstraintLayout contentPanel;

  public final LinearLayout bottomPanel;

  public final ImageView image;

  public final FrameLayout frame;

  /**
   * Filled from R.id.detail_title.
   */
  public final TextView title;

  public final ConstraintLayout infoPanel;

  public final TextView subtitle;

  public final TextView footer;

  /**
   * Filled from R.id.button_bar, read here as a LinearLayoutCompat.
   */
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final View filterSheetBg;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitleDescription;

  /**
   * Called only from bind, with arguments already checked non-null and passed in the order bind
   * finds them.
   */
  private DetailScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout topPanel,
                               @NonNull ConstraintLayout contentPanel, @NonNull LinearLayout bottomPanel,
                               @NonNull ImageView image, @NonNull FrameLayout frame,
                               @NonNull TextView title, @NonNull ConstraintLayout infoPanel,
                               @NonNull TextView subtitle, @NonNull TextView footer,
                               @NonNull LinearLayoutCompat buttonBar, @NonNull View filterSheetBg, @NonNull TextView toolbarTitle, @NonNull TextView toolbarTitleDescription) {
    this.rootView = rootView;
    this.topPanel = topPanel;
    this.contentPanel = contentPanel;
    this.bottomPanel = bottomPanel;
    this.image = image;
    this.frame = frame;
    this.title = title;
    this.infoPanel = infoPanel;
    this.subtitle = subtitle;
    this.footer = footer;
    this.buttonBar = buttonBar;
    this.filterSheetBg = filterSheetBg;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleDescription = toolbarTitleDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the new root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below; passing parent here still lets the inflater take
    // layout parameters from it.
    View root = inflater.inflate(R.layout.detail_screen2, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // First in the check order; if several ids are missing, the earliest one in this sequence is
      // the one named in the exception.
      id = R.id.top_panel;
      LinearLayout topPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.content_panel;
      ConstraintLayout contentPanel = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.detail_title;
      // A view under this id that is not a TextView makes the cast throw ClassCastException rather
      // than counting as missing.
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.info_panel;
      ConstraintLayout infoPanel = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // filterSheetBg, toolbarTitle and toolbarTitleDescription take the lookup result without an
      // explicit cast, and filterSheetBg accepts any view type.
      id = R.id.filter_sheet_bg;
      View filterSheetBg = ViewFinder.findChildViewById(rootView, id);
      if (filterSheetBg == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewFinder.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_description;
      TextView toolbarTitleDescription = ViewFinder.findChildViewById(rootView, id);
      if (toolbarTitleDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // CoordinatorLayout.
      return new DetailScreenBinding2((CoordinatorLayout) rootView, topPanel, contentPanel,
          bottomPanel, image, frame, title, infoPanel, subtitle, footer, buttonBar, filterSheetBg, toolbarTitle, toolbarTitleDescription);
    }
    // id holds the id whose lookup returned null; getResourceName throws
    // Resources.NotFoundException if that id has no name, replacing the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

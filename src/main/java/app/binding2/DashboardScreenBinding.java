/*
 * Looks up thirty-five child views of the R.layout.dashboard_screen tree by resource id and keeps
 * them, with the CoordinatorLayout root, in final fields so callers reach each view without
 * searching again. Either inflate overload builds the tree and hands its root to bind, and bind
 * can also be called on its own with a root that was inflated elsewhere. bind checks the ids one
 * after another and builds the object only when every lookup returns a view. Otherwise it throws,
 * naming the first id it could not find. All fields are set once, in the private constructor, and
 * the object holds no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class DashboardScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the very view it was given, cast to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final TextView title;

  /**
   * Filled from R.id.header_image, not R.id.image; the R.id.image view goes to iconOne instead.
   */
  public final ImageView image;

  public final TextView subtitle;

  public final LinearLayout topPanel;

  /**
   * Filled from R.id.content_panel.
   */
  public final ConstraintLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  /**
   * Filled from R.id.icon_bar; the R.id.button_bar view is held in sectionSix as a
   * ConstraintLayout.
   */
  public final LinearLayoutCompat buttonBar;

  public final TextView label;

  public final FrameLayout frame;

  public final LinearLayout sectionThree;

  public final TextView caption;

  public final ConstraintLayout sectionFour;

  public final RecyclerView recyclerView;

  public final TextView text1;

  public final TextView text2;

  /**
   * Filled from R.id.info_panel.
   */
  public final ConstraintLayout sectionFive;

  /**
   * Filled from R.id.subtitle, while the field named subtitle comes from R.id.header_subtitle.
   */
  public final TextView text3;

  /**
   * Filled from R.id.footer.
   */
  public final TextView text4;

  public final ConstraintLayout sectionSix;

  @NonNull
  public final TextView addAddressButton;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final LinearLayout contentSwipedown;

  @NonNull
  public final LinearLayout currentPositionLayout;

  @NonNull
  public final View filterSheetBg;

  @NonNull
  public final LinearLayout getGpsButtonLayout;

  @NonNull
  public final TextView gpsLocationAddress;

  /**
   * Filled from R.id.icon, a different id from the R.id.image view held in iconOne.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutMapLink;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitleDescription;

  @NonNull
  public final TextView tvGpsAddress;

  @NonNull
  public final TextView tvIWantHere;

  /**
   * Only bind calls this, and only after every argument has been found, so no view field is null
   * once construction finishes; the arguments arrive in the same order as the lookups in bind.
   */
  private DashboardScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView title,
                                 @NonNull ImageView image, @NonNull TextView subtitle,
                                 @NonNull LinearLayout topPanel, @NonNull ConstraintLayout sectionOne,
                                 @NonNull LinearLayout sectionTwo, @NonNull ImageView iconOne,
                                 @NonNull ImageView iconTwo, @NonNull LinearLayoutCompat buttonBar,
                                 @NonNull TextView label, @NonNull FrameLayout frame,
                                 @NonNull LinearLayout sectionThree, @NonNull TextView caption,
                                 @NonNull ConstraintLayout sectionFour,
                                 @NonNull RecyclerView recyclerView, @NonNull TextView text1,
                                 @NonNull TextView text2, @NonNull ConstraintLayout sectionFive,
                                 @NonNull TextView text3, @NonNull TextView text4,
                                 @NonNull ConstraintLayout sectionSix, @NonNull TextView addAddressButton, @NonNull LinearLayout choiceLayout, @NonNull LinearLayout contentSwipedown, @NonNull LinearLayout currentPositionLayout, @NonNull View filterSheetBg, @NonNull LinearLayout getGpsButtonLayout, @NonNull TextView gpsLocationAddress, @NonNull ImageView icon, @NonNull LinearLayout layoutMapLink, @NonNull TextView textView2, @NonNull TextView toolbarTitle, @NonNull TextView toolbarTitleDescription, @NonNull TextView tvGpsAddress, @NonNull TextView tvIWantHere) {
    // Only references are stored here; the views remain children of the tree under rootView.
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.topPanel = topPanel;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.buttonBar = buttonBar;
    this.label = label;
    this.frame = frame;
    this.sectionThree = sectionThree;
    this.caption = caption;
    this.sectionFour = sectionFour;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.sectionFive = sectionFive;
    this.text3 = text3;
    this.text4 = text4;
    this.sectionSix = sectionSix;
    this.addAddressButton = addAddressButton;
    this.choiceLayout = choiceLayout;
    this.contentSwipedown = contentSwipedown;
    this.currentPositionLayout = currentPositionLayout;
    this.filterSheetBg = filterSheetBg;
    this.getGpsButtonLayout = getGpsButtonLayout;
    this.gpsLocationAddress = gpsLocationAddress;
    this.icon = icon;
    this.layoutMapLink = layoutMapLink;
    this.textView2 = textView2;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleDescription = toolbarTitleDescription;
    this.tvGpsAddress = tvGpsAddress;
    this.tvIWantHere = tvIWantHere;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built without a parent and returned
    // detached, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so it returns the new root
    // rather than the parent; the parent still supplies layout parameters for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dashboard_screen, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DashboardScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Views are checked in this fixed order starting with R.id.title, so when several are missing
    // only the earliest in the sequence is reported.
    missingId: {
      id = R.id.title;
      // If the id exists but belongs to a view of another type, this cast throws
      // ClassCastException instead of taking the missing-view path.
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top_panel;
      LinearLayout topPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.content_panel;
      ConstraintLayout sectionOne = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      // R.id.image lands in iconOne; the field named image was already filled from
      // R.id.header_image above.
      id = R.id.image;
      ImageView iconOne = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_bar;
      LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayout sectionThree = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.section_four;
      ConstraintLayout sectionFour = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.info_panel;
      ConstraintLayout sectionFive = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView text3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView text4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Read here as a ConstraintLayout; DetailScreenBinding2 reads the same id name as a
      // LinearLayoutCompat, and each cast only has to match the type in its own layout.
      id = R.id.button_bar;
      ConstraintLayout sectionSix = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.add_address_button;
      // From here on the lookup result is assigned without an explicit cast, but the scan still
      // stops at the first null in the same way.
      TextView addAddressButton = ViewFinder.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.choice_layout;
      LinearLayout choiceLayout = ViewFinder.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.content_swipedown;
      LinearLayout contentSwipedown = ViewFinder.findChildViewById(rootView, id);
      if (contentSwipedown == null) {
        break missingId;
      }

      id = R.id.current_position_layout;
      LinearLayout currentPositionLayout = ViewFinder.findChildViewById(rootView, id);
      if (currentPositionLayout == null) {
        break missingId;
      }

      id = R.id.filter_sheet_bg;
      // Kept as a plain View, so any view type under R.id.filter_sheet_bg is accepted.
      View filterSheetBg = ViewFinder.findChildViewById(rootView, id);
      if (filterSheetBg == null) {
        break missingId;
      }

      id = R.id.get_gps_button_layout;
      LinearLayout getGpsButtonLayout = ViewFinder.findChildViewById(rootView, id);
      if (getGpsButtonLayout == null) {
        break missingId;
      }

      id = R.id.gps_location_address;
      TextView gpsLocationAddress = ViewFinder.findChildViewById(rootView, id);
      if (gpsLocationAddress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_map_link;
      LinearLayout layoutMapLink = ViewFinder.findChildViewById(rootView, id);
      if (layoutMapLink == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.tv_gps_address;
      TextView tvGpsAddress = ViewFinder.findChildViewById(rootView, id);
      if (tvGpsAddress == null) {
        break missingId;
      }

      id = R.id.tv_i_want_here;
      TextView tvIWantHere = ViewFinder.findChildViewById(rootView, id);
      if (tvIWantHere == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeed; the root itself must be a
      // CoordinatorLayout or this cast throws ClassCastException.
      return new DashboardScreenBinding((CoordinatorLayout) rootView, title, image, subtitle,
          topPanel, sectionOne, sectionTwo, iconOne, iconTwo, buttonBar, label, frame, sectionThree,
          caption, sectionFour, recyclerView, text1, text2, sectionFive, text3, text4, sectionSix, addAddressButton, choiceLayout, contentSwipedown, currentPositionLayout, filterSheetBg, getGpsButtonLayout, gpsLocationAddress, icon, layoutMapLink, textView2, toolbarTitle, toolbarTitleDescription, tvGpsAddress, tvIWantHere);
    }
    // id still holds the last id tried, the one whose lookup came back null; getResourceName turns
    // it into a readable name and throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException raised at bind time, so a layout lacking a
    // view is caught here rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

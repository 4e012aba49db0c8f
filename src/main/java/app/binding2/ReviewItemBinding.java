/*
 * Wraps a layout whose root is a ConstraintLayout and exposes fifteen required child views as
 * typed, non-null fields, among them a rating bar, an image view, and several text views and
 * linear layouts. inflate builds the tree from a layout resource and passes it to bind. bind
 * checks the children one by one in a fixed order and throws, naming the first one that is
 * missing. Otherwise it hands all of them to the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.EdaSmallRatingBar;
import util.ViewFinder;

public final class ReviewItemBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EdaSmallRatingBar ratingBar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Private, so instances come only from bind, where each argument was null-checked first. Adding
   * a field needs both a parameter here and a matching lookup in bind.
   */
  private ReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView detailText, @NonNull LinearLayout footerLayout,
      @NonNull AppCompatImageView photoView, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull EdaSmallRatingBar ratingBar,
      @NonNull LinearLayout infoLayout, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull LinearLayout tagsLayout, @NonNull TextView titleText, @NonNull TextView captionText,
      @NonNull LinearLayout actionsLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.photoView = photoView;
    this.priceText = priceText;
    this.statusText = statusText;
    this.ratingBar = ratingBar;
    this.infoLayout = infoLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
    this.captionText = captionText;
    this.actionsLayout = actionsLayout;
  }

  /**
   * Narrows the ViewBinding root type so callers get ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the result is the same as calling the
   * three-argument form with null and false.
   */
  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater apply parent-based layout params
    // yet return the root itself, which bind needs. Attaching happens below, and it requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each view's id is stored before its lookup, and a null result breaks out of this block to
    // the throw, so exactly one missing view is reported: the first in this order. Example: if
    // countText, dateText and detailText are found but footerLayout is absent, the error names
    // footerLayout's id, and photoView and the views after it are never looked up.
    missingId: {
      id = 2131362037;
      TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362041;
      TextView dateText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362042;
      TextView detailText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362044;
      // Like every cast here, the cast to AppCompatImageView throws ClassCastException if the view
      // under that id is of another type. That failure is not reported through the missing-view
      // path.
      AppCompatImageView photoView =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = 2131362045;
      TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362046;
      TextView statusText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362047;
      EdaSmallRatingBar ratingBar = (EdaSmallRatingBar) ViewFinder.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131362127;
      LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362128;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362244;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362429;
      LinearLayout tagsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = 2131362687;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362694;
      TextView captionText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362695;
      LinearLayout actionsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is detected only after all fifteen children
      // were found.
      return new ReviewItemBinding((ConstraintLayout) rootView, countText, dateText, detailText,
          footerLayout, photoView, priceText, statusText, ratingBar, infoLayout, subtitleText,
          timeText, tagsLayout, titleText, captionText, actionsLayout);
    }
    // Maps the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

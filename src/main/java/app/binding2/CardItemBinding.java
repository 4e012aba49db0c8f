/*
 * Wraps a card layout's view tree in an object with one typed, non-null field for each required
 * child view, so callers reach the views without repeated lookups. Both inflate overloads build
 * the tree from a layout resource and pass it to bind. bind looks up nineteen children by id in a
 * fixed order, throws at the first one that is missing, and otherwise builds the instance through
 * the private constructor. The root must be a CardView, and getRoot returns it with that type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.EdaSmallRatingBar;
import ru.rallevel.eda.ui.global.views.RectangleImageView;
import util.ViewFinder;

public final class CardItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the card root under which every child
   * field below was found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RectangleImageView coverImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final EdaSmallRatingBar ratingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to create an instance; every argument has already passed a
   * null check there, which is what lets each public field promise a non-null value.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull TextView authorText,
      @NonNull RelativeLayout actionsLayout, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull LinearLayout bodyLayout,
      @NonNull RectangleImageView coverImage, @NonNull LinearLayout footerLayout,
      @NonNull TextView descriptionText, @NonNull TextView extraText,
      @NonNull ImageView badgeImage, @NonNull TextView locationText,
      @NonNull LinearLayout headerLayout, @NonNull TextView moreText,
      @NonNull EdaSmallRatingBar ratingBar, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.actionsLayout = actionsLayout;
    this.countText = countText;
    this.dateText = dateText;
    this.bodyLayout = bodyLayout;
    this.coverImage = coverImage;
    this.footerLayout = footerLayout;
    this.descriptionText = descriptionText;
    this.extraText = extraText;
    this.badgeImage = badgeImage;
    this.locationText = locationText;
    this.headerLayout = headerLayout;
    this.moreText = moreText;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.priceText = priceText;
    this.detailsLayout = detailsLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Narrows ViewBinding's root type to CardView, so callers can use card-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container; the
   * caller places the view later.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type while leaving the view detached. Attaching is done by hand below, so bind
    // always receives the root view itself rather than the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(2131558510, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result. Control therefore
    // leaves the block either by returning a binding or by falling through to the throw, with id
    // naming the first absent child. Example: if authorText and actionsLayout are found but
    // countText is not, id still holds countText's id when the throw runs, and the later views are
    // never looked up.
    missingId: {
      id = 2131361857;
      TextView authorText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131361866;
      RelativeLayout actionsLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = 2131361877;
      TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362037;
      TextView dateText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362039;
      LinearLayout bodyLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131362068;
      RectangleImageView coverImage =
          (RectangleImageView) ViewFinder.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362127;
      LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362128;
      TextView descriptionText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362270;
      TextView extraText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131362305;
      ImageView badgeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362390;
      TextView locationText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = 2131362429;
      LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362505;
      TextView moreText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = 2131362547;
      EdaSmallRatingBar ratingBar = (EdaSmallRatingBar) ViewFinder.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131362687;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362694;
      TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362695;
      LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362710;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362782;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView; it runs only
      // after all nineteen children were found.
      return new CardItemBinding((CardView) rootView, authorText, actionsLayout, countText,
          dateText, bodyLayout, coverImage, footerLayout, descriptionText, extraText, badgeImage,
          locationText, headerLayout, moreText, ratingBar, nameText, priceText, detailsLayout,
          timeText, titleText);
    }
    // Turns the numeric id into its resource name for a readable error; getResourceName itself
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks a required child, so the problem surfaces at bind time rather
    // than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

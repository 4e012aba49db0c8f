/*
 * Binds an image card layout with eleven required children to typed fields. These are text views,
 * two ConstraintLayout groups, a RectangleImageView thumbnail, two ImageViews and a divider. The
 * flow is the same as the other bindings: inflate creates the root and hands it to bind. bind
 * looks up each child in a fixed order and stops at the first missing one, then throws an
 * exception naming it. On success it returns an immutable holder whose fields all refer to views
 * inside the card.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.RectangleImageView;
import util.ViewFinder;

public final class ImageCardDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RectangleImageView thumbnail;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView footer;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this constructor, after all twelve views have been found, so no field can be
   * null.
   */
  private ImageCardDetailBinding(@NonNull CardView rootView, @NonNull TextView badge,
      @NonNull TextView caption, @NonNull ConstraintLayout contentLayout,
      @NonNull RectangleImageView thumbnail, @NonNull TextView subtitle,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView price, @NonNull ImageView arrow, @NonNull TextView footer,
      @NonNull View divider) {
    this.rootView = rootView;
    this.badge = badge;
    this.caption = caption;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.icon = icon;
    this.title = title;
    this.infoLayout = infoLayout;
    this.price = price;
    this.arrow = arrow;
    this.footer = footer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching. For example, if badge and caption are
    // found but contentLayout is not, the break leaves contentLayout's ID in id and the exception
    // reports that name. Any later views are never searched.
    missingId: {
      id = 2131361857;
      TextView badge = (TextView) ViewFinder.findView(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131361858;
      TextView caption = (TextView) ViewFinder.findView(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131361863;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361864;
      // The thumbnail must be declared as a RectangleImageView in the layout, or this cast throws
      // ClassCastException.
      RectangleImageView thumbnail = (RectangleImageView) ViewFinder.findView(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131361880;
      TextView subtitle = (TextView) ViewFinder.findView(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362025;
      ImageView icon = (ImageView) ViewFinder.findView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362286;
      TextView title = (TextView) ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362287;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362288;
      TextView price = (TextView) ViewFinder.findView(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131362358;
      ImageView arrow = (ImageView) ViewFinder.findView(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The footer lookup is what separates this binding from ImageCardItemBinding, which has the
      // same children apart from this one and uses a different badge ID.
      id = 2131362710;
      TextView footer = (TextView) ViewFinder.findView(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362762;
      // No cast is applied here, so any view type with this ID is accepted as the divider.
      View divider = ViewFinder.findView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself must be a CardView, or this cast throws.
      return new ImageCardDetailBinding((CardView) rootView, badge, caption, contentLayout,
          thumbnail, subtitle, icon, title, infoLayout, price, arrow, footer, divider);
    }
    // getResourceName turns the failing numeric ID back into its resource name, so the message
    // shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

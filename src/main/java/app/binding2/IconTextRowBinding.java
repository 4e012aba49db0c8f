/*
 * Binds a row layout whose root is a RelativeLayout to nine typed child views: three images and
 * six texts. inflate builds the tree from a layout resource and passes it to bind. bind checks
 * each child in a fixed order and throws, naming the first one that is absent. Only a complete set
 * reaches the private constructor, so every public field is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Private: the only caller is bind, and it calls this only after every view has passed its null
   * check.
   */
  private IconTextRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView badgeText, @NonNull TextView dateText, @NonNull TextView oldPriceText,
      @NonNull ImageView iconImage, @NonNull TextView priceText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.badgeText = badgeText;
    this.dateText = dateText;
    this.oldPriceText = oldPriceText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
  }

  /**
   * Returns the root typed as RelativeLayout rather than as a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the row itself. When attachToParent is
    // true, the row is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(2131558515, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A null lookup breaks to the code after this block. Because id was assigned just before the
    // lookup, the error names that view. For example, a missing badgeText reports its own id, and
    // later lookups such as dateText are skipped.
    missingId: {
      id = 2131361883;
      ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362066;
      TextView badgeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362101;
      TextView dateText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362124;
      TextView oldPriceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = 2131362242;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362390;
      TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362528;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362533;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362560;
      ImageView thumbImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only once all children are present.
      return new IconTextRowBinding((RelativeLayout) rootView, arrowImage, badgeText, dateText,
          oldPriceText, iconImage, priceText, subtitleText, titleText, thumbImage);
    }
    // Resolves the failing id to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a RelativeLayout root to its avatar, image and more icons and to its title,
 * time and sub-info texts. inflate inflates the layout and passes the new root to bind, and bind
 * can also wrap a view inflated elsewhere. bind checks the six children one by one and throws
 * NullPointerException naming the first missing id, so a returned binding never holds a null
 * field.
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
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView avatar;

  public final ImageView image;

  public final ImageView more;

  public final TextView subInfo;

  public final TextView time;

  public final TextView title;

  private ImageTextBinding(RelativeLayout rootView, ImageView avatar,
      ImageView image, ImageView more, TextView subInfo,
      TextView time, TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.more = more;
    this.subInfo = subInfo;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, which
    // only supplies layout params. Attaching with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(2131558533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in ascending id order rather than field order: avatar, subInfo, image, time,
    // title, then more. If both title and more are missing, id holds title's id when the block is
    // left, and the message names it.
    missingId: {
      id = 2131361883;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362066;
      TextView subInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = 2131362242;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362390;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131362533;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362560;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six children are found, so a root of another
      // type yields ClassCastException instead of the missing-view message.
      return new ImageTextBinding((RelativeLayout) rootView, avatar, image, more, subInfo, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

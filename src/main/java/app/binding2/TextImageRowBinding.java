/*
 * Binds a ConstraintLayout row with two text views and an image view to typed fields. inflate
 * builds the row and passes it to bind. bind may also be called directly on an inflated root. It
 * looks up title, subtitle and icon in that order and returns the holder only when all three are
 * found. Otherwise it throws with the name of the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class TextImageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  /**
   * Called only from bind after all three lookups succeed, so each field is non-null.
   */
  private TextImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens only through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageRowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, the error path knows which view failed. If only the
    // icon is missing, the title and subtitle are found first, id ends on the icon's ID, and the
    // exception names the icon.
    missingId: {
      id = 2131361894;
      TextView title = (TextView) ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131361896;
      TextView subtitle = (TextView) ViewFinder.findView(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131361920;
      ImageView icon = (ImageView) ViewFinder.findView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new TextImageRowBinding((ConstraintLayout) rootView, title, subtitle, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

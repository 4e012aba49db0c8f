/*
 * Binds a layout whose root is a CoordinatorLayout holding an ImageView, a RadioButton and a
 * TextView. inflate creates the views and passes the root to bind. bind finds each child by id and
 * then either builds the binding or throws NullPointerException with the resource name of the
 * first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView image;

  public final RadioButton radio;

  public final TextView textView;

  private RadioOptionBinding(CoordinatorLayout rootView, ImageView image,
      RadioButton radio, TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.radio = radio;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root so that bind can cast it,
    // while the parent still shapes its layout params. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(2131558530, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362258;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362263;
      // A view with this id that is not a RadioButton fails the cast with ClassCastException
      // rather than giving the missing-view error.
      RadioButton radio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = 2131362266;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is reached only when image, radio and textView are all non-null, and the
      // CoordinatorLayout cast happens only at this point.
      return new RadioOptionBinding((CoordinatorLayout) rootView, image, radio, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

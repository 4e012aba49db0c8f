/*
 * Binds a LinearLayout root holding a FrameLayout body, a RecyclerView and an empty-state image
 * and text. inflate inflates the layout and passes the root to bind, which looks up four children
 * and throws NullPointerException naming the first one missing. The empty field is not looked up;
 * bind passes the root for it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout body;

  public final ImageView emptyImage;

  public final TextView emptyText;

  public final LinearLayout empty;

  public final RecyclerView recyclerView;

  private RecyclerListBinding(LinearLayout rootView, FrameLayout body,
      ImageView emptyImage, TextView emptyText, LinearLayout empty,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.body = body;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the root itself. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362016;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = 2131362266;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362480;
      FrameLayout body = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root cast sits between the lookups. When emptyImage, emptyText and body are all found,
      // a non-LinearLayout root fails here with ClassCastException before recyclerView is checked.
      // A missing earlier child still reports its own id first.
      LinearLayout view = (LinearLayout) rootView;
      id = 2131362558;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // view is passed twice, so empty and getRoot() are one LinearLayout object.
      return new RecyclerListBinding(view, body, emptyImage, emptyText, view, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

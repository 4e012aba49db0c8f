/*
 * Binds a LinearLayout root that holds a RecyclerView and an empty-state TextView. inflate
 * inflates the layout and hands its root to bind, which finds the two children and throws
 * NullPointerException naming the first one missing. contentParent is not looked up at all; it is
 * the root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListContainerBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentParent;

  public final RecyclerView recyclerView;

  public final TextView txtEmpty;

  private ListContainerBinding2(LinearLayout rootView,
      LinearLayout contentParent, RecyclerView recyclerView,
      TextView txtEmpty) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.recyclerView = recyclerView;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the root rather than the parent comes back for bind. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContainerBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout view = (LinearLayout) rootView;
      id = 2131362558;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362727;
      TextView txtEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The same root object fills both rootView and contentParent, so getRoot() and contentParent
      // refer to one view.
      return new ListContainerBinding2(view, view, recyclerView, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty_state layout, whose LinearLayout root is itself the emptyState view and holds
 * one required TextView. inflate builds the layout and hands it to bind, which does the single
 * lookup and throws with the resource name when empty_message is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: showing or hiding emptyState shows or hides the whole layout.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyMessage;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyState,
      @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Set just before the lookup, so the throw below reports empty_message.
    int id;
    missingId: {
      // The root layout doubles as the emptyState view
      LinearLayout emptyState = (LinearLayout) rootView;

      // The only child lookup; the root needs none because it is cast rather than searched for.
      id = R.id.empty_message;
      TextView emptyMessage = ViewFinder.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, emptyState, emptyMessage);
    }
    // Reached only when the lookup returned null; getResourceName throws NotFoundException if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the title, list, toolbar and footer views of the R.layout.list_screen tree under a
 * ConstraintLayout root. Either inflate overload builds the tree and calls bind, which looks up
 * the four ids in order and throws NullPointerException with the name of the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class ListScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  /**
   * Filled from R.id.list; toolbar and footer come from R.id.list_toolbar and R.id.list_footer.
   */
  public final RecyclerView list;

  public final Toolbar toolbar;

  /**
   * A LinearLayout container, not a text view.
   */
  public final LinearLayout footer;

  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
                            @NonNull RecyclerView list, @NonNull Toolbar toolbar,
                            @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
    this.toolbar = toolbar;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    // A true flag needs a non-null parent, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // The order here decides which id is named when more than one is missing: title first, then
      // list, toolbar and footer.
      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list_footer;
      LinearLayout footer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type makes this cast throw
      // ClassCastException.
      return new ListScreenBinding((ConstraintLayout) rootView, title, list, toolbar, footer);
    }
    // id is the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.fragment_my_orders tree under a LinearLayout root: a container, a nested
 * empty-state binding, a progress bar, a list with its swipe-refresh wrapper, a toolbar and a text
 * view. bind looks up the ids in order, wraps the empty-state view in its own SimpleTextBinding,
 * and throws NullPointerException naming the first id that cannot be found. The single ProgressBar
 * is stored under three field names, so visibility or progress set through any of them applies to
 * the one view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class RefreshableListBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  /**
   * Holds a binding built over the R.id.empty_state view rather than the view itself.
   */
  public final SimpleTextBinding emptyState;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  /**
   * Filled from R.id.subtitle, looked up from this root and not through emptyState.
   */
  public final TextView emptyText;

  private RefreshableListBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                  @NonNull SimpleTextBinding emptyState, @NonNull ProgressBar progressBar,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
                                  @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.container = container;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    // My orders' names: one progress bar serves the full-screen and the page progress.
    this.fullscreenProgressView = progressBar;
    this.progressView = progressBar;
  }

  /**
   * Assigned in the constructor to the same object as progressBar and progressView; it is not a
   * separate view.
   */
  @NonNull
  public final ProgressBar fullscreenProgressView;

  @NonNull
  public final ProgressBar progressView;


  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Kept as a plain View because it is passed on to SimpleTextBinding.bind rather than stored
      // directly.
      View emptyState = ViewFinder.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Runs before R.id.progress_bar and the later ids are checked; if this nested bind throws,
      // those later lookups never happen.
      SimpleTextBinding emptyStateBinding = SimpleTextBinding.bind(emptyState);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView emptyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RefreshableListBinding2((LinearLayout) rootView, container, emptyStateBinding,
          progressBar, recyclerView, refreshLayout, toolbar, emptyText);
    }
    // id names the lookup that returned null; getResourceName throws Resources.NotFoundException
    // if it has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds refreshable_list under a FrameLayout root: a nested layout bound through CardItemBinding2,
 * a ProgressBar, a RecyclerView and a SwipeRefreshLayout. bind runs the four lookups in order and
 * throws with the resource name of the first id that is missing. The constructor stores each
 * result twice, once under its layout-derived name and once under a second name declared after it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

/**
 * A view binding class for the view: R.layout.refreshable_list.xml
 */
public final class RefreshableListBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a layout with another root type fails at that
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding, not a view; it is built by CardItemBinding2.bind from the view with id card_item.
   */
  @NonNull
  public final CardItemBinding2 cardItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind; it also assigns the four aliases declared below.
   */
  private RefreshableListBinding(@NonNull FrameLayout rootView, @NonNull CardItemBinding2 cardItem,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    // The company reviews screen's names for these views.
    this.refresh = swipeRefresh;
    this.recyclerView = recycler;
    this.statusBar = cardItem;
    this.progressView = progressBar;
  }

  /**
   * Declared after the constructor but still final; each alias is assigned there once, from the
   * same argument as its counterpart, so refresh and swipeRefresh are one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same CardItemBinding2 object as cardItem.
   */
  @NonNull
  public final CardItemBinding2 statusBar;

  @NonNull
  public final ProgressBar progressView;


  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root, which bind expects.
    View root = inflater.inflate(R.layout.refreshable_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw names the first missing view.
    int id;
    missingId: {
      id = R.id.card_item;
      View cardItem = ViewFinder.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }
      // Runs before the other three lookups, so anything thrown inside CardItemBinding2.bind
      // propagates from here first.
      CardItemBinding2 cardItemBinding = CardItemBinding2.bind(cardItem);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new RefreshableListBinding((FrameLayout) rootView, cardItemBinding, progressBar,
          recycler, swipeRefresh);
    }
    // Names the missing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

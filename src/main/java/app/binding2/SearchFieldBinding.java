/*
 * Binds search_field, a ConstraintLayout root with two AppCompatImageViews and an EditText. bind
 * looks up clear, query and search_icon in that order and throws a NullPointerException naming the
 * first id that is missing. inflate builds the layout and then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

/**
 * A view binding class for the view: R.layout.search_field.xml
 */
public final class SearchFieldBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's root has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with this id has to be that class or a subclass of
   * it.
   */
  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final EditText query;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private SearchFieldBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView clear,
      @NonNull EditText query, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.clear = clear;
    this.query = query;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.search_field, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // Tracks the current id, so the throw reports which of the three views was missing.
    int id;
    missingId: {
      id = R.id.clear;
      AppCompatImageView clear = ViewFinder.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.query;
      EditText query = ViewFinder.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewFinder.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new SearchFieldBinding((ConstraintLayout) rootView, clear, query, searchIcon);
    }
    // Gives the id in package:type/entry form; Resources throws NotFoundException for an unknown
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

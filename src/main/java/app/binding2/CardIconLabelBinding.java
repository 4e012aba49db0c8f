/*
 * Turns a card layout with one image and one text child into a holder with typed fields. Callers
 * either inflate the layout, which hands the new root to bind, or pass an existing root to bind
 * directly. bind looks up each child by view ID and either returns the finished holder or throws,
 * naming the first view it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class CardIconLabelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Private and called only from bind after every lookup has succeeded, so both public fields are
   * always non-null.
   */
  private CardIconLabelBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters;
    // attaching is done separately below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIconLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path. id is set before each lookup, so if
    // the label lookup fails, id still holds the label's ID and the message names that view.
    missingId: {
      id = 2131362001;
      ImageView icon = (ImageView) ViewFinder.findView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362002;
      TextView label = (TextView) ViewFinder.findView(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must really be a CardView, or this cast throws ClassCastException.
      return new CardIconLabelBinding((CardView) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

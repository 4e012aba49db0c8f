/*
 * Gives typed access to a LinearLayout root, which is also exposed as contentLayout, and to three
 * required texts. inflate builds the tree from a layout resource and calls bind. bind looks up the
 * texts in a fixed order and throws, naming the first one missing. It builds the binding only when
 * all three exist.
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

import util.ViewFinder;

public final class TwoFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView titleText;

  private TwoFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull LinearLayout contentLayout, @NonNull TextView secondText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.contentLayout = contentLayout;
    this.secondText = secondText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the root is returned. When attachToParent is true, the root is added to
    // parent by hand, and parent must then be non-null.
    View root = inflater.inflate(2131558513, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFieldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = 2131362095;
      TextView firstText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A missing firstText is reported before it runs,
      // but a root that is not a LinearLayout throws ClassCastException before secondText and
      // titleText are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131362476;
      TextView secondText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362738;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three texts are non-null at this point, so the binding's fields keep their non-null
      // promise.
      return new TwoFieldBinding((LinearLayout) rootView, firstText, contentLayout, secondText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

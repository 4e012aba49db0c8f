/*
 * Binds a LinearLayout root holding a Toolbar, a profile ImageView, a FrameLayout named
 * flecheGauche and six TextViews. inflate inflates the layout detached and passes its root to
 * bind. bind first casts the root, then finds nine children by id, stopping at the first missing
 * one. A missing child becomes a NullPointerException naming its resource; otherwise the binding
 * holds the root twice, once as rootView and once as contentContainer.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * contentContainer is not a separate child. bind passes the root for it, so it is the same
   * object that getRoot() returns.
   */
  public final LinearLayout contentContainer;

  public final ImageView imageViewProfile;

  public final TextView textViewUsername;

  public final FrameLayout flecheGauche;

  public final TextView textViewEmail;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textTag;

  public final Toolbar toolBar;

  private ToolbarLayoutBinding(LinearLayout rootView,
      LinearLayout contentContainer, ImageView imageViewProfile,
      TextView textViewUsername, FrameLayout flecheGauche,
      TextView textViewEmail, TextView textView5, TextView textView6,
      TextView textView7, TextView textTag, Toolbar toolBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageViewProfile = imageViewProfile;
    this.textViewUsername = textViewUsername;
    this.flecheGauche = flecheGauche;
    this.textViewEmail = textViewEmail;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textTag = textTag;
    this.toolBar = toolBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view as the layout root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // at once, even when every child exists.
      LinearLayout contentContainer = (LinearLayout) rootView;

      // Lookups go in ascending id order from imageViewProfile to toolBar. If textView6 and
      // toolBar are both missing, the break leaves id at textView6's id, and toolBar is never
      // looked up.
      id = 2131361864;
      ImageView imageViewProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = 2131361865;
      TextView textViewUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      id = 2131361872;
      FrameLayout flecheGauche = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flecheGauche == null) {
        break missingId;
      }

      id = 2131361873;
      TextView textViewEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = 2131362083;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131362099;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131362288;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131362390;
      TextView textTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = 2131362730;
      // A view with this id that is not an androidx Toolbar fails the cast with
      // ClassCastException.
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // This is reached only when all nine children were found; the root fills both rootView and
      // contentContainer.
      return new ToolbarLayoutBinding(contentContainer, contentContainer, imageViewProfile,
          textViewUsername, flecheGauche, textViewEmail, textView5, textView6, textView7, textTag,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout with a title, a description, two icon and radio-button pairs, two
 * Barrier helpers and a LinearLayout of options to typed fields. inflate creates the root from its
 * layout resource and delegates to bind. bind resolves the nine children in a fixed order. It
 * stops at the first missing one and throws with its resource name, or else returns an immutable
 * holder.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Invoked only by bind once all nine lookups have returned non-null views, so the holder's
   * fields are never null.
   */
  private RadioOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull TextView description, @NonNull Barrier barrier,
      @NonNull Barrier secondBarrier, @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.title = title;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.description = description;
    this.barrier = barrier;
    this.secondBarrier = secondBarrier;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout parameters; addView then
    // attaches it, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(2131558504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If, say, firstOption is found but secondOption is not, id
    // still holds secondOption's ID when the block is left, and only that name appears in the
    // exception.
    missingId: {
      id = 2131362257;
      TextView title = (TextView) ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362259;
      ImageView firstIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362260;
      ImageView secondIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362264;
      // Each radio button must be declared as a RadioButton, or the cast throws
      // ClassCastException.
      RadioButton firstOption = (RadioButton) ViewFinder.findView(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = 2131362265;
      RadioButton secondOption = (RadioButton) ViewFinder.findView(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = 2131362266;
      TextView description = (TextView) ViewFinder.findView(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362283;
      // Barrier is a ConstraintLayout helper with no drawing of its own, yet the binding still
      // requires it to exist, like any other child.
      Barrier barrier = (Barrier) ViewFinder.findView(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362573;
      Barrier secondBarrier = (Barrier) ViewFinder.findView(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = 2131362708;
      // The options container is the last lookup, so a missing earlier view is reported before
      // this one is checked.
      LinearLayout optionsLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new RadioOptionsBinding((ConstraintLayout) rootView, title, firstIcon, secondIcon,
          firstOption, secondOption, description, barrier, secondBarrier, optionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

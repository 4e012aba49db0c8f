/*
 * Gives typed, final access to the views of the review_form layout, whose root bind casts to
 * LinearLayout. inflate builds the layout, optionally adds it to a parent, and calls bind. bind
 * fetches each view by id in order and throws naming the first id that yields null; otherwise it
 * hands everything to the private constructor, which only stores it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

import ru.rallevel.eda.ui.global.views.EdaRatingBar;

/**
 * Instances come only from bind, and all fields are final.
 */
public final class ReviewFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final EdaRatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final Toolbar toolbar;

  private ReviewFormBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull EditText commentInput, @NonNull EdaRatingBar ratingBar,
      @NonNull TextView ratingLabel, @NonNull TextView hintText, @NonNull TextView submitText,
      @NonNull RecyclerView tagsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.commentInput = commentInput;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.hintText = hintText;
    this.submitText = submitText;
    this.tagsList = tagsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the caller attaches getRoot() itself.
   */
  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's root for bind; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.review_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. If review_title_text is found but review_comment_input is
      // not, id is R.id.review_comment_input at the break and the remaining ids are never checked.
      id = R.id.review_title_text;
      TextView titleText = ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.review_comment_input;
      EditText commentInput = ViewFinder.findChildView(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      EdaRatingBar ratingBar = ViewFinder.findChildView(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewFinder.findChildView(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewFinder.findChildView(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = ViewFinder.findChildView(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewFinder.findChildView(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast runs last, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view error.
      return new ReviewFormBinding((LinearLayout) rootView, titleText, commentInput, ratingBar,
          ratingLabel, hintText, submitText, tagsList, toolbar);
    }
    // id names the failed lookup. getResourceName turns it into package:type/entry text for the
    // message, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

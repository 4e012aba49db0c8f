/*
 * Binds a layout with a RelativeLayout root to five text views, an icon, an underline, an inner
 * content layout and a SkeletonLayout. inflate inflates the layout and passes the root to bind,
 * and bind looks up all nine children by id before building the binding. The first id it cannot
 * find ends the lookups and becomes a NullPointerException carrying that id's resource name, so a
 * returned binding holds no null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class SkeletonItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView caption;

  public final RelativeLayout content;

  public final TextView detailText;

  public final TextView extraText;

  public final ImageView icon;

  public final SkeletonLayout loading;

  public final TextView subTitle;

  public final View underline;

  public final TextView title;

  private SkeletonItemBinding(RelativeLayout rootView, TextView caption,
      RelativeLayout content, TextView detailText, TextView extraText,
      ImageView icon, SkeletonLayout loading, TextView subTitle,
      View underline, TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.content = content;
    this.detailText = detailText;
    this.extraText = extraText;
    this.icon = icon;
    this.loading = loading;
    this.subTitle = subTitle;
    this.underline = underline;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than the parent; the
    // parent, when given, only supplies layout params. Attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Ids are tried in ascending order: caption, detailText, underline, icon, content, extraText,
    // subTitle, title, then loading. If only title and loading are missing, the break happens at
    // title and the message names title's id; loading is never checked.
    missingId: {
      id = 2131362065;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362122;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362129;
      // underline is kept as a plain View, so a view of any class with this id is accepted.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = 2131362255;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362386;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362387;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131362527;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131362530;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362623;
      // The cast fails with ClassCastException if the view with this id is not a SkeletonLayout.
      SkeletonLayout loading = (SkeletonLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups have succeeded.
      return new SkeletonItemBinding((RelativeLayout) rootView, caption, content, detailText,
          extraText, icon, loading, subTitle, underline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

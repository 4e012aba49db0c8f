/*
 * Binds a rating details card to typed fields. It has seventeen required children: text views for
 * date, order ID, ratings, comment, recommendation and status, plus several layout groups, an
 * icon, and a rating bar of a custom view type. inflate creates the card from its layout resource
 * and hands the root to bind. bind then looks up each child in a fixed order. A missing child ends
 * the binding with an exception naming it. Otherwise all views go into an immutable holder
 * returned to the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.EdaSmallRatingBar;
import util.ViewFinder;

public final class RatingDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView foodRating;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView serviceRating;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout notRecommendLayout;

  @NonNull
  public final TextView notRecommend;

  @NonNull
  public final EdaSmallRatingBar ratingBar;

  @NonNull
  public final TextView textDelivery;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView status;

  /**
   * Private and reached only from bind, which passes the card root and seventeen views it has
   * already checked for null.
   */
  private RatingDetailsBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull RelativeLayout topLayout, @NonNull TextView orderId, @NonNull TextView foodRating,
      @NonNull LinearLayout commentLayout, @NonNull TextView comment,
      @NonNull TextView serviceRating, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull LinearLayout notRecommendLayout, @NonNull TextView notRecommend,
      @NonNull EdaSmallRatingBar ratingBar, @NonNull TextView textDelivery,
      @NonNull TextView recommend, @NonNull LinearLayout recommendLayout,
      @NonNull TextView footer, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.topLayout = topLayout;
    this.orderId = orderId;
    this.foodRating = foodRating;
    this.commentLayout = commentLayout;
    this.comment = comment;
    this.serviceRating = serviceRating;
    this.icon = icon;
    this.label = label;
    this.notRecommendLayout = notRecommendLayout;
    this.notRecommend = notRecommend;
    this.ratingBar = ratingBar;
    this.textDelivery = textDelivery;
    this.recommend = recommend;
    this.recommendLayout = recommendLayout;
    this.footer = footer;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. addView is the one
    // attach step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share one exit. Before each search, id is overwritten with the ID being
    // searched for. The error path below therefore reports only the first missing view, and any
    // later ones are not checked.
    missingId: {
      // The date lookup uses the same ID that ImageCardDetailBinding uses for its badge. So a
      // layout can only satisfy both bindings if that one view is a TextView.
      id = 2131361857;
      TextView date = (TextView) ViewFinder.findView(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131361866;
      RelativeLayout topLayout = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131361877;
      TextView orderId = (TextView) ViewFinder.findView(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = 2131362037;
      TextView foodRating = (TextView) ViewFinder.findView(rootView, id);
      if (foodRating == null) {
        break missingId;
      }

      id = 2131362127;
      LinearLayout commentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = 2131362128;
      TextView comment = (TextView) ViewFinder.findView(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = 2131362270;
      TextView serviceRating = (TextView) ViewFinder.findView(rootView, id);
      if (serviceRating == null) {
        break missingId;
      }

      // The icon and label use the same IDs as in IconLabelRowBinding, so that row's children can
      // appear inside this card and still be found.
      id = 2131362305;
      ImageView icon = (ImageView) ViewFinder.findView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362390;
      TextView label = (TextView) ViewFinder.findView(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362429;
      LinearLayout notRecommendLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (notRecommendLayout == null) {
        break missingId;
      }

      id = 2131362505;
      TextView notRecommend = (TextView) ViewFinder.findView(rootView, id);
      if (notRecommend == null) {
        break missingId;
      }

      id = 2131362547;
      // The rating bar must be declared with its custom view class, or this cast throws
      // ClassCastException.
      EdaSmallRatingBar ratingBar = (EdaSmallRatingBar) ViewFinder.findView(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131362687;
      TextView textDelivery = (TextView) ViewFinder.findView(rootView, id);
      if (textDelivery == null) {
        break missingId;
      }

      id = 2131362694;
      TextView recommend = (TextView) ViewFinder.findView(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = 2131362695;
      LinearLayout recommendLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = 2131362710;
      TextView footer = (TextView) ViewFinder.findView(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // status is the last view checked, so when it is the only one missing, every other field has
      // already been found before the exception is thrown.
      id = 2131362782;
      TextView status = (TextView) ViewFinder.findView(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws before the holder is built.
      return new RatingDetailsBinding((CardView) rootView, date, topLayout, orderId, foodRating,
          commentLayout, comment, serviceRating, icon, label, notRecommendLayout, notRecommend,
          ratingBar, textDelivery, recommend, recommendLayout, footer, status);
    }
    // getResourceName converts the failing ID into its resource name for the message; it is called
    // on the root's Resources, so it uses the same resource set as the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

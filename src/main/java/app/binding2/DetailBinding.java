package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.RectangleImageView;
import util.ViewFinder;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RectangleImageView bannerImage;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final PickupPointBinding headerBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private DetailBinding(@NonNull LinearLayout rootView, @NonNull RectangleImageView bannerImage,
      @NonNull ImageView avatarView, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView countView, @NonNull PickupPointBinding headerBinding,
      @NonNull ProgressBar progressBar, @NonNull TextView priceView,
      @NonNull ImageView photoView, @NonNull TextView ratingView,
      @NonNull TextView statusView,
      @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.avatarView = avatarView;
    this.cardLayout = cardLayout;
    this.countView = countView;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.priceView = priceView;
    this.photoView = photoView;
    this.ratingView = ratingView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = 2131361884;
      ImageView avatarView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131362066;
      TextView countView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = 2131362090;
      ImageView photoView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = 2131362099;
      TextView priceView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131362124;
      TextView ratingView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = 2131362125;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131362242;
      RectangleImageView bannerImage =
          (RectangleImageView) ViewFinder.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131362274;
      View headerBinding = ViewFinder.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      PickupPointBinding binding_headerBinding = PickupPointBinding.bind(headerBinding);

      id = 2131362390;
      TextView statusView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131362528;
      TextView subtitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362533;
      TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362541;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362730;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DetailBinding((LinearLayout) rootView, bannerImage, avatarView, cardLayout,
          countView, binding_headerBinding, progressBar, priceView, photoView, ratingView,
          statusView, subtitleView, titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;
import ru.rallevel.eda.ui.global.views.EdaPickupPointAddress;

/**
 * A view binding class for the view: R.layout.pickup_point.xml
 */
public final class OrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EdaPickupPointAddress address;

  @NonNull
  public final ImageView buttonDetails;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView statusView2;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView orderInfoTextView;

  @NonNull
  public final ImageView loaderIcon;

  @NonNull
  public final EdaPickupPointAddress layoutPickupAddress;

  @NonNull
  public final EdaPickupPointAddress pickupPointAddress;

  private OrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EdaPickupPointAddress address, @NonNull ImageView buttonDetails,
      @NonNull LinearLayout content, @NonNull TextView statusText,
      @NonNull LinearLayout statusView, @NonNull TextView statusView2) {
    this.rootView = rootView;
    this.address = address;
    this.buttonDetails = buttonDetails;
    this.content = content;
    this.statusText = statusText;
    this.statusView = statusView;
    // The cart's order-info row and pickup address under the names the cart uses.
    this.row = rootView;
    this.orderInfoLayout = rootView;
    this.title = statusText;
    this.orderInfoTextView = statusView2;
    this.loaderIcon = buttonDetails;
    this.layoutPickupAddress = address;
    this.pickupPointAddress = address;
    this.statusView2 = statusView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      EdaPickupPointAddress address = ViewFinder.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.button_details;
      ImageView buttonDetails = ViewFinder.findChildViewById(rootView, id);
      if (buttonDetails == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root layout doubles as the statusView view
      LinearLayout statusView = (LinearLayout) rootView;

      id = R.id.status_view2;
      TextView statusView2 = ViewFinder.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      return new OrderInfoBinding(statusView, address, buttonDetails, content, statusText,
          statusView, statusView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

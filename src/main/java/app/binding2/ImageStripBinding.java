/*
 * Binds the image_strip layout to five ImageView fields under a LinearLayout root. bind looks up
 * each id in turn and throws a NullPointerException carrying the resource name of the first one
 * missing. inflate builds the layout first and then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class ImageStripBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root type fails at that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lookups run in the order accepted, cooked, delivered, ordered, on_way, which is also the
   * constructor's parameter order; keep the two in step when adding an image.
   */
  @NonNull
  public final ImageView accepted;

  @NonNull
  public final ImageView cooked;

  @NonNull
  public final ImageView delivered;

  @NonNull
  public final ImageView ordered;

  @NonNull
  public final ImageView onWay;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private ImageStripBinding(@NonNull LinearLayout rootView, @NonNull ImageView accepted,
      @NonNull ImageView cooked, @NonNull ImageView delivered, @NonNull ImageView ordered,
      @NonNull ImageView onWay) {
    this.rootView = rootView;
    this.accepted = accepted;
    this.cooked = cooked;
    this.delivered = delivered;
    this.ordered = ordered;
    this.onWay = onWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs; attaching
    // happens by hand on the next line.
    View root = inflater.inflate(R.layout.image_strip, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageStripBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw names the first image that was not found.
    int id;
    // Each failed lookup breaks past the return to the throw below.
    missingId: {
      id = R.id.accepted;
      ImageView accepted = ViewFinder.findChildViewById(rootView, id);
      if (accepted == null) {
        break missingId;
      }

      id = R.id.cooked;
      ImageView cooked = ViewFinder.findChildViewById(rootView, id);
      if (cooked == null) {
        break missingId;
      }

      id = R.id.delivered;
      ImageView delivered = ViewFinder.findChildViewById(rootView, id);
      if (delivered == null) {
        break missingId;
      }

      id = R.id.ordered;
      ImageView ordered = ViewFinder.findChildViewById(rootView, id);
      if (ordered == null) {
        break missingId;
      }

      id = R.id.on_way;
      ImageView onWay = ViewFinder.findChildViewById(rootView, id);
      if (onWay == null) {
        break missingId;
      }

      // Reached only when every image was found; the cast needs a LinearLayout root.
      return new ImageStripBinding((LinearLayout) rootView, accepted, cooked, delivered, ordered,
          onWay);
    }
    // Resolves the id to its package:type/entry name for the message; Resources throws
    // NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds text_row, whose LinearLayout root is also exposed as textRow and holds one required
 * TextView. inflate creates the layout and passes it to bind, which performs the single lookup and
 * throws with the resource name if button_details_txt is absent.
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
import ru.rallevel.eda.R;

import util.ViewFinder;

/**
 * A view binding class for the view: R.layout.text_row.xml
 */
public final class TextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDetailsTxt;

  /**
   * Same object as rootView, so changes made through textRow apply to the whole row.
   */
  @NonNull
  public final LinearLayout textRow;

  /**
   * Private, so instances come only from bind.
   */
  private TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonDetailsTxt,
      @NonNull LinearLayout textRow) {
    this.rootView = rootView;
    this.buttonDetailsTxt = buttonDetailsTxt;
    this.textRow = textRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the row itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.text_row, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; the root needs none because it is cast rather than searched for.
      id = R.id.button_details_txt;
      TextView buttonDetailsTxt = ViewFinder.findChildViewById(rootView, id);
      if (buttonDetailsTxt == null) {
        break missingId;
      }

      // The root layout doubles as the textRow view
      LinearLayout textRow = (LinearLayout) rootView;

      // Reached only when the lookup succeeded.
      return new TextRowBinding((LinearLayout) rootView, buttonDetailsTxt, textRow);
    }
    // Reached only after that lookup returned null; the message carries the id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated card layout whose root is a CardView and exposes its header, body and footer
 * sections, its list, its divider and its label and value rows as public final fields. Callers
 * either call inflate, which inflates the layout and hands the new root to bind, or call bind
 * directly on a view they already hold. bind looks up each child id in turn and throws on the
 * first one it cannot find, so a returned binding has every field set. Six further fields expose
 * some of the same TextViews under order-card names, sharing the objects rather than copying them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardDetailBinding implements ViewBinding {
  private final CardView rootView;

  public final LinearLayout bodySection;

  public final LinearLayout footerSection;

  public final LinearLayout headerSection;

  public final View divider;

  public final RecyclerView itemList;

  public final LinearLayout infoRow;

  public final TextView infoLabel;

  public final TextView infoValue;

  public final LinearLayout priceRow;

  public final TextView priceLabel;

  public final TextView priceValue;

  public final LinearLayout totalRow;

  public final TextView totalLabel;

  public final TextView totalValue;

  public final TextView noteLabel;

  public final TextView noteValue;

  public final TextView title;

  public final TextView subtitle;

  public final TextView footerText;

  /**
   * Only bind calls this private constructor, and only once every lookup has returned non-null, so
   * no field it sets is null.
   */
  private CardDetailBinding(CardView rootView, LinearLayout bodySection,
      LinearLayout footerSection, LinearLayout headerSection,
      View divider, RecyclerView itemList, LinearLayout infoRow,
      TextView infoLabel, TextView infoValue, LinearLayout priceRow,
      TextView priceLabel, TextView priceValue, LinearLayout totalRow,
      TextView totalLabel, TextView totalValue, TextView noteLabel,
      TextView noteValue, TextView title, TextView subtitle,
      TextView footerText) {
    this.rootView = rootView;
    this.bodySection = bodySection;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.divider = divider;
    this.itemList = itemList;
    this.infoRow = infoRow;
    this.infoLabel = infoLabel;
    this.infoValue = infoValue;
    this.priceRow = priceRow;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.totalRow = totalRow;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.title = title;
    this.subtitle = subtitle;
    this.footerText = footerText;
    // The order card's names for these views.
    this.orderStatusTextView = title;
    this.addressTextView = subtitle;
    this.totalOrderPriceTextView = totalValue;
    // callRestaurantButton and repeatOrderButton are the same TextView objects as noteLabel and
    // noteValue, so text or listeners set through one name show on the other.
    this.callRestaurantButton = noteLabel;
    this.repeatOrderButton = noteValue;
    this.payOrderButton = footerText;
  }

  /**
   * These aliases are declared below the constructor yet assigned in it; Java allows that for
   * final fields, and each must be assigned exactly once there.
   */
  public final TextView orderStatusTextView;

  public final TextView addressTextView;

  public final TextView totalOrderPriceTextView;

  public final TextView callRestaurantButton;

  public final TextView repeatOrderButton;

  public final TextView payOrderButton;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the new root. Attaching stays
    // false so that the call returns that root rather than the parent, and bind needs the root in
    // order to cast it. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(2131558523, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If infoLabel and infoValue are found but bodySection is not, the break leaves id holding
    // bodySection's id, and the code after the block turns it into the message. Ids are tried in
    // ascending numeric order, so when several views are missing the lowest id is reported.
    missingId: {
      id = 2131361897;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; a match of another class fails the cast with ClassCastException before the null check.
      TextView infoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = 2131361982;
      TextView infoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      id = 2131362080;
      LinearLayout bodySection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }

      id = 2131362081;
      LinearLayout footerSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = 2131362094;
      LinearLayout headerSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = 2131362095;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131362240;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131362290;
      // divider is kept as a plain View, so a view of any class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362388;
      LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131362390;
      TextView priceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = 2131362461;
      TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = 2131362475;
      LinearLayout priceRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = 2131362476;
      TextView totalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = 2131362477;
      TextView noteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = 2131362494;
      TextView noteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = 2131362531;
      LinearLayout totalRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalRow == null) {
        break missingId;
      }

      id = 2131362561;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362737;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362738;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeeded. The CardView cast runs here, so
      // a root of another class throws ClassCastException rather than the missing-view error.
      return new CardDetailBinding((CardView) rootView, bodySection, footerSection, headerSection,
          divider, itemList, infoRow, infoLabel, infoValue, priceRow, priceLabel, priceValue,
          totalRow, totalLabel, totalValue, noteLabel, noteValue, title, subtitle, footerText);
    }
    // getResourceName gives the id's full package:type/entry name for the message; an id unknown
    // to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

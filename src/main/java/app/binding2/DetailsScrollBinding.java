/*
 * Binds the views of the details_scroll layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout, which then binds it, or pass an already
 * inflated root to bind. bind looks up thirteen child ids in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that carries that id's resource name. A successful
 * bind passes every view to the private constructor. The constructor stores each view under its
 * layout-derived name, and stores ten of them again under a second name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

/**
 * A view binding class for the view: R.layout.details_scroll.xml
 */
public final class DetailsScrollBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to NestedScrollView,
   * so a layout with another root type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView edaDetailsCardDespription;

  @NonNull
  public final TextView edaDetailsCardDespription2;

  @NonNull
  public final TextView edaDetailsCardPrice;

  @NonNull
  public final TextView edaDetailsCardWorks;

  @NonNull
  public final TextView edaDetailsCardWorks4;

  /**
   * One of only two RecyclerViews among the bound views; it also serves as itemList, so both
   * fields hold the same list.
   */
  @NonNull
  public final RecyclerView edaDetailsCardWorks5;

  @NonNull
  public final TextView edaDetailsCardWorks6;

  @NonNull
  public final TextView edaDetailsCardWorks7;

  @NonNull
  public final TextView edaDetailsCardWorks8;

  /**
   * edaDetailsCardWorks9, 10 and 11 are bound like the others but get no second name in the
   * constructor.
   */
  @NonNull
  public final TextView edaDetailsCardWorks9;

  @NonNull
  public final TextView edaDetailsCardWorks10;

  @NonNull
  public final TextView edaDetailsCardWorks11;

  @NonNull
  public final RecyclerView edaDetailsCardWorks16;

  /**
   * Same object as edaDetailsCardWorks5: an adapter or layout manager set through either field
   * applies to the one RecyclerView.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Same object as edaDetailsCardWorks16.
   */
  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final TextView titleImportantInfoTextView;

  @NonNull
  public final TextView importantInfoTextView;

  @NonNull
  public final TextView titleDescTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView deliveryTextView;

  @NonNull
  public final TextView titlePhonesTextView;

  @NonNull
  public final TextView legalInfoTextView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * inflate also ends in bind.
   */
  private DetailsScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView edaDetailsCardDespription, @NonNull TextView edaDetailsCardDespription2,
      @NonNull TextView edaDetailsCardPrice, @NonNull TextView edaDetailsCardWorks,
      @NonNull TextView edaDetailsCardWorks4, @NonNull RecyclerView edaDetailsCardWorks5,
      @NonNull TextView edaDetailsCardWorks6, @NonNull TextView edaDetailsCardWorks7,
      @NonNull TextView edaDetailsCardWorks8, @NonNull TextView edaDetailsCardWorks9,
      @NonNull TextView edaDetailsCardWorks10, @NonNull TextView edaDetailsCardWorks11,
      @NonNull RecyclerView edaDetailsCardWorks16) {
    this.rootView = rootView;
    this.edaDetailsCardDespription = edaDetailsCardDespription;
    this.edaDetailsCardDespription2 = edaDetailsCardDespription2;
    this.edaDetailsCardPrice = edaDetailsCardPrice;
    this.edaDetailsCardWorks = edaDetailsCardWorks;
    this.edaDetailsCardWorks4 = edaDetailsCardWorks4;
    this.edaDetailsCardWorks5 = edaDetailsCardWorks5;
    this.edaDetailsCardWorks6 = edaDetailsCardWorks6;
    this.edaDetailsCardWorks7 = edaDetailsCardWorks7;
    this.edaDetailsCardWorks8 = edaDetailsCardWorks8;
    this.edaDetailsCardWorks9 = edaDetailsCardWorks9;
    this.edaDetailsCardWorks10 = edaDetailsCardWorks10;
    this.edaDetailsCardWorks11 = edaDetailsCardWorks11;
    this.edaDetailsCardWorks16 = edaDetailsCardWorks16;
    // The company info screen's names for these views.
    this.itemList = edaDetailsCardWorks5;
    this.extraList = edaDetailsCardWorks16;
    // The two Despription views become the important-info title and body, and price and works
    // become the description title and body; each alias points to the view itself, not to a copy.
    this.titleImportantInfoTextView = edaDetailsCardDespription;
    this.importantInfoTextView = edaDetailsCardDespription2;
    this.titleDescTextView = edaDetailsCardPrice;
    this.descTextView = edaDetailsCardWorks;
    this.timeText = edaDetailsCardWorks4;
    this.deliveryTextView = edaDetailsCardWorks6;
    this.titlePhonesTextView = edaDetailsCardWorks7;
    this.legalInfoTextView = edaDetailsCardWorks8;
  }

  /**
   * Returns the NestedScrollView that bind received, so adding this one view to a container adds
   * the whole details layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the caller adds the root with params of its own.
   */
  @NonNull
  public static DetailsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root and not
    // the parent, which is what bind expects; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.details_scroll, parent, false);
    // Attaching happens by hand after inflation; when attachToParent is true the caller has to
    // supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DetailsScrollBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when the block is left early it still
    // names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out past the return and lands on the throw below; a
    // run in which every lookup succeeds leaves through the return instead.
    missingId: {
      id = R.id.eda_details_card_despription;
      TextView edaDetailsCardDespription = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardDespription == null) {
        break missingId;
      }

      id = R.id.eda_details_card_despription_2;
      TextView edaDetailsCardDespription2 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardDespription2 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_price;
      TextView edaDetailsCardPrice = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardPrice == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works;
      TextView edaDetailsCardWorks = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_4;
      TextView edaDetailsCardWorks4 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks4 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_5;
      RecyclerView edaDetailsCardWorks5 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks5 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_6;
      TextView edaDetailsCardWorks6 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks6 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_7;
      TextView edaDetailsCardWorks7 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks7 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_8;
      TextView edaDetailsCardWorks8 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks8 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_9;
      TextView edaDetailsCardWorks9 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks9 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_10;
      TextView edaDetailsCardWorks10 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks10 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_11;
      TextView edaDetailsCardWorks11 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks11 == null) {
        break missingId;
      }

      id = R.id.eda_details_card_works_16;
      RecyclerView edaDetailsCardWorks16 = ViewFinder.findChildViewById(rootView, id);
      if (edaDetailsCardWorks16 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast needs the root to be a
      // NestedScrollView.
      return new DetailsScrollBinding((NestedScrollView) rootView, edaDetailsCardDespription,
          edaDetailsCardDespription2, edaDetailsCardPrice, edaDetailsCardWorks,
          edaDetailsCardWorks4, edaDetailsCardWorks5, edaDetailsCardWorks6, edaDetailsCardWorks7,
          edaDetailsCardWorks8, edaDetailsCardWorks9, edaDetailsCardWorks10, edaDetailsCardWorks11,
          edaDetailsCardWorks16);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // message; Resources throws NotFoundException if the id is not known to it.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view never produces a binding; the caller gets this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

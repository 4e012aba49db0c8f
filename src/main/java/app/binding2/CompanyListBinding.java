/*
 * Binds the views of the company_list layout to typed final fields, so callers reach them without
 * repeated lookups. The inflate overloads inflate the layout, attach it to a parent if asked, and
 * hand the root to bind. bind looks up every required child by id and builds the binding only when
 * all of them are found; otherwise it throws naming the first missing id. The root must be a
 * FrameLayout, and it serves both as getRoot and as the companyCover field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.R;
import util.ViewFinder;

public final class CompanyListBinding implements ViewBinding {
  /**
   * The inflated layout root; the same object is also exposed through companyCover, since bind
   * fills both from one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView companyChipSort;

  @NonNull
  public final TextView companyAddressText;

  @NonNull
  public final TextView companyDeliveryText;

  /**
   * Not a looked-up child: bind assigns the root itself here, so this always equals getRoot().
   */
  @NonNull
  public final FrameLayout companyCover;

  @NonNull
  public final SwitchCompat companySortInverse;

  @NonNull
  public final LinearLayout companySortLayout;

  @NonNull
  public final TextView companySortText;

  @NonNull
  public final SwitchCompat companySwitchCompat;

  @NonNull
  public final TextView companyTitleCounter;

  @NonNull
  public final Toolbar companyToolbar;

  @NonNull
  public final Button companyZoomOut;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Private, so instances come only from bind, and only after each child view has been found
   * non-null.
   */
  private CompanyListBinding(@NonNull FrameLayout rootView, @NonNull TextView companyChipSort,
      @NonNull TextView companyAddressText, @NonNull TextView companyDeliveryText,
      @NonNull FrameLayout companyCover, @NonNull SwitchCompat companySortInverse,
      @NonNull LinearLayout companySortLayout, @NonNull TextView companySortText,
      @NonNull SwitchCompat companySwitchCompat, @NonNull TextView companyTitleCounter,
      @NonNull Toolbar companyToolbar, @NonNull Button companyZoomOut, @NonNull Spinner sortSpinner,
      @NonNull TextView textViewEmpty, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.companyChipSort = companyChipSort;
    this.companyAddressText = companyAddressText;
    this.companyDeliveryText = companyDeliveryText;
    this.companyCover = companyCover;
    this.companySortInverse = companySortInverse;
    this.companySortLayout = companySortLayout;
    this.companySortText = companySortText;
    this.companySwitchCompat = companySwitchCompat;
    this.companyTitleCounter = companyTitleCounter;
    this.companyToolbar = companyToolbar;
    this.companyZoomOut = companyZoomOut;
    this.sortSpinner = sortSpinner;
    this.textViewEmpty = textViewEmpty;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are not resolved against a container,
    // and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // attaching is done by hand below. When attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. rootView must be a FrameLayout, otherwise the
   * casts throw ClassCastException, and every id below must resolve to a view of the declared
   * type.
   */
  @NonNull
  public static CompanyListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so if both company_chip_sort and
    // sort_spinner were absent, the error would name company_chip_sort. Only the final return
    // builds a binding, so a binding with a null field is never returned.
    missingId: {
      id = R.id.company_chip_sort;
      TextView companyChipSort = ViewFinder.findView(rootView, id);
      if (companyChipSort == null) {
        break missingId;
      }

      id = R.id.company_address_text;
      TextView companyAddressText = ViewFinder.findView(rootView, id);
      if (companyAddressText == null) {
        break missingId;
      }

      id = R.id.company_delivery_text;
      TextView companyDeliveryText = ViewFinder.findView(rootView, id);
      if (companyDeliveryText == null) {
        break missingId;
      }

      // Cast rather than looked up, so it needs no null check; a root of another type fails here
      // with ClassCastException.
      FrameLayout companyCover = (FrameLayout) rootView;

      id = R.id.company_sort_inverse;
      SwitchCompat companySortInverse = ViewFinder.findView(rootView, id);
      if (companySortInverse == null) {
        break missingId;
      }

      id = R.id.company_sort_layout;
      LinearLayout companySortLayout = ViewFinder.findView(rootView, id);
      if (companySortLayout == null) {
        break missingId;
      }

      id = R.id.company_sort_text;
      TextView companySortText = ViewFinder.findView(rootView, id);
      if (companySortText == null) {
        break missingId;
      }

      id = R.id.company_switch_compat;
      SwitchCompat companySwitchCompat = ViewFinder.findView(rootView, id);
      if (companySwitchCompat == null) {
        break missingId;
      }

      id = R.id.company_title_counter;
      TextView companyTitleCounter = ViewFinder.findView(rootView, id);
      if (companyTitleCounter == null) {
        break missingId;
      }

      id = R.id.company_toolbar;
      Toolbar companyToolbar = ViewFinder.findView(rootView, id);
      if (companyToolbar == null) {
        break missingId;
      }

      id = R.id.company_zoom_out;
      Button companyZoomOut = ViewFinder.findView(rootView, id);
      if (companyZoomOut == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      Spinner sortSpinner = ViewFinder.findView(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.text_view_empty;
      TextView textViewEmpty = ViewFinder.findView(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = ViewFinder.findView(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new CompanyListBinding((FrameLayout) rootView, companyChipSort, companyAddressText,
          companyDeliveryText, companyCover, companySortInverse, companySortLayout, companySortText,
          companySwitchCompat, companyTitleCounter, companyToolbar, companyZoomOut, sortSpinner,
          textViewEmpty, textViewMessage);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; an
    // id unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

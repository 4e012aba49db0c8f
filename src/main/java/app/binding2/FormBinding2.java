package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView nextButton;

  private FormBinding2(@NonNull LinearLayout rootView, @NonNull TextView dateView,
      @NonNull ImageView iconView, @NonNull TextView nameView,
      @NonNull RelativeLayout panelLayout, @NonNull TextView priceView,
      @NonNull EditText searchField, @NonNull TextView submitView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.panelLayout = panelLayout;
    this.priceView = priceView;
    this.searchField = searchField;
    this.submitView = submitView;
    // The phone entry screen's names: the phone field and its next button.
    this.phoneEditText = searchField;
    this.nextButton = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558483, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = 2131361931;
      ImageView iconView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362408;
      TextView dateView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = 2131362422;
      TextView nameView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131362510;
      TextView priceView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131362511;
      EditText searchField = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = 2131362730;
      RelativeLayout panelLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131362732;
      TextView submitView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      return new FormBinding2((LinearLayout) rootView, dateView, iconView, nameView, panelLayout,
          priceView, searchField, submitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the form layout. bind looks up twelve child views in a fixed order: texts, an icon, five
 * EditTexts, an error text, a RelativeLayout and a send text. It throws a NullPointerException
 * naming the first view that is missing. On success the private constructor stores each view under
 * its layout-derived name and stores ten of them again under second names, so two fields can hold
 * one object. inflate builds the layout and then calls bind, so both entry points run the same
 * checks.
 */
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
import ru.rallevel.eda.R;

import util.ViewFinder;

/**
 * A view binding class for the view: R.layout.form.xml
 */
public final class FormBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's root has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callBackIcon;

  /**
   * callBackMainTxt and layoutBottomSheet are the only bound views that get no second name in the
   * constructor.
   */
  @NonNull
  public final TextView callBackMainTxt;

  @NonNull
  public final TextView callBackSecondTxt;

  @NonNull
  public final TextView callBackThirdTxt;

  /**
   * The five EditTexts are looked up in the order 1 to 5, and the constructor gives each one a
   * second name in that same order.
   */
  @NonNull
  public final EditText callBackTxt1;

  @NonNull
  public final EditText callBackTxt2;

  @NonNull
  public final EditText callBackTxt3;

  @NonNull
  public final EditText callBackTxt4;

  @NonNull
  public final EditText callBackTxt5;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final TextView sendTxt;

  /**
   * Alias of callBackTxt1; text read or set through either field uses the same EditText.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText commentInput;

  /**
   * Alias of callBackTxt5, the last of the five EditTexts.
   */
  @NonNull
  public final EditText codeInput;

  /**
   * Same ImageView as callBackIcon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  /**
   * Same TextView as errorTxt; the two names differ by one letter, so check which field a caller
   * uses before renaming.
   */
  @NonNull
  public final TextView errorText;

  /**
   * Same TextView as sendTxt.
   */
  @NonNull
  public final TextView submitText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private FormBinding(@NonNull LinearLayout rootView, @NonNull ImageView callBackIcon,
      @NonNull TextView callBackMainTxt, @NonNull TextView callBackSecondTxt,
      @NonNull TextView callBackThirdTxt, @NonNull EditText callBackTxt1,
      @NonNull EditText callBackTxt2, @NonNull EditText callBackTxt3,
      @NonNull EditText callBackTxt4, @NonNull EditText callBackTxt5, @NonNull TextView errorTxt,
      @NonNull RelativeLayout layoutBottomSheet, @NonNull TextView sendTxt) {
    this.rootView = rootView;
    this.callBackIcon = callBackIcon;
    this.callBackMainTxt = callBackMainTxt;
    this.callBackSecondTxt = callBackSecondTxt;
    this.callBackThirdTxt = callBackThirdTxt;
    this.callBackTxt1 = callBackTxt1;
    this.callBackTxt2 = callBackTxt2;
    this.callBackTxt3 = callBackTxt3;
    this.callBackTxt4 = callBackTxt4;
    this.callBackTxt5 = callBackTxt5;
    this.errorTxt = errorTxt;
    this.layoutBottomSheet = layoutBottomSheet;
    this.sendTxt = sendTxt;
    // The code confirmation screen's names: the five digit boxes, the texts, the icon and the button.
    this.nameInput = callBackTxt1;
    this.phoneInput = callBackTxt2;
    this.emailInput = callBackTxt3;
    this.commentInput = callBackTxt4;
    this.codeInput = callBackTxt5;
    this.icon = callBackIcon;
    this.subtitleText = callBackSecondTxt;
    this.hintText = callBackThirdTxt;
    this.errorText = errorTxt;
    this.submitText = sendTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the form's own root, which bind casts to
    // LinearLayout; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.form, parent, false);
    // The caller must pass a non-null parent when asking for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the throw names the first missing view.
    int id;
    // Any failed lookup breaks to the throw after this block; the block's only normal exit is the
    // return.
    missingId: {
      id = R.id.call_back_icon;
      ImageView callBackIcon = ViewFinder.findChildViewById(rootView, id);
      if (callBackIcon == null) {
        break missingId;
      }

      id = R.id.call_back_main_txt;
      TextView callBackMainTxt = ViewFinder.findChildViewById(rootView, id);
      if (callBackMainTxt == null) {
        break missingId;
      }

      id = R.id.call_back_second_txt;
      TextView callBackSecondTxt = ViewFinder.findChildViewById(rootView, id);
      if (callBackSecondTxt == null) {
        break missingId;
      }

      id = R.id.call_back_third_txt;
      TextView callBackThirdTxt = ViewFinder.findChildViewById(rootView, id);
      if (callBackThirdTxt == null) {
        break missingId;
      }

      id = R.id.call_back_txt_1;
      EditText callBackTxt1 = ViewFinder.findChildViewById(rootView, id);
      if (callBackTxt1 == null) {
        break missingId;
      }

      id = R.id.call_back_txt_2;
      EditText callBackTxt2 = ViewFinder.findChildViewById(rootView, id);
      if (callBackTxt2 == null) {
        break missingId;
      }

      id = R.id.call_back_txt_3;
      EditText callBackTxt3 = ViewFinder.findChildViewById(rootView, id);
      if (callBackTxt3 == null) {
        break missingId;
      }

      id = R.id.call_back_txt_4;
      EditText callBackTxt4 = ViewFinder.findChildViewById(rootView, id);
      if (callBackTxt4 == null) {
        break missingId;
      }

      id = R.id.call_back_txt_5;
      EditText callBackTxt5 = ViewFinder.findChildViewById(rootView, id);
      if (callBackTxt5 == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = ViewFinder.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      // The one view stored as a RelativeLayout, so the view with this id must be of that type for
      // the binding to hold it.
      id = R.id.layout_bottom_sheet;
      RelativeLayout layoutBottomSheet = ViewFinder.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.send_txt;
      TextView sendTxt = ViewFinder.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new FormBinding((LinearLayout) rootView, callBackIcon, callBackMainTxt,
          callBackSecondTxt, callBackThirdTxt, callBackTxt1, callBackTxt2, callBackTxt3,
          callBackTxt4, callBackTxt5, errorTxt, layoutBottomSheet, sendTxt);
    }
    // getResourceName gives the full package:type/entry name for the message, or throws
    // NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

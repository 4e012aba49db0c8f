/*
 * Declares the rating dialog's twelve reachable views and its view-model slot, and provides the
 * static ways to get a binding for LayoutIds.ratingDialog. The constructor only stores the views
 * handed in by a subclass; RatingDialogBindingImpl finds them in the inflated layout. Inflate
 * overloads without a component argument forward the default DataBindingUtil component to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal and cast the result, and bind
 * and bindView wrap an existing view in the same way. setViewModel and all binding work are left
 * to the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fensanix.sdk.ui.views.JivoRatingBar;

import res.LayoutIds;
import app.rating.RatingViewModel;

public abstract class RatingDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final TextInputLayout messageLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView starOne;
    @NonNull
    public final AppCompatImageView starTwo;
    @NonNull
    public final AppCompatImageView starThree;
    @NonNull
    public final AppCompatImageView starFour;
    @NonNull
    public final AppCompatImageView starFive;
    @NonNull
    public final JivoRatingBar ratingBar;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * RatingDialogBindingImpl assigns this in setViewModel and reads it when rebinding and when a
     * button is clicked.
     */
    protected RatingViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses, and
     * RatingDialogBindingImpl passes 1.
     */
    protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton closeButton
            , TextInputEditText messageInput
            , TextInputLayout messageLayout
            , AppCompatTextView titleText
            , AppCompatImageView starOne
            , AppCompatImageView starTwo
            , AppCompatImageView starThree
            , AppCompatImageView starFour
            , AppCompatImageView starFive
            , JivoRatingBar ratingBar
            , MaterialButton submitButton
            , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.messageInput = messageInput;
        this.messageLayout = messageLayout;
        this.titleText = titleText;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(
            @Nullable RatingViewModel vm
    );

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, so callers never need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (RatingDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ratingDialog, root, attachToRoot, component);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the layout detached, leaving placement to
        // the caller.
        return (RatingDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ratingDialog, null, false, component);
    }
    public static RatingDialogBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static RatingDialogBinding bindView(@NonNull View view,
                                      @Nullable Object component) {
        // The view must be the root of an inflated ratingDialog layout. The cast assumes the
        // binding created for that layout id is a RatingDialogBinding.
        return (RatingDialogBinding) ViewDataBinding.bind(component, view, LayoutIds.ratingDialog);
    }

}

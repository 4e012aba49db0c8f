/*
 * Describes the card item layout as a data binding object. It holds final references to six views
 * of that layout and two protected model variables. Static factories either inflate the layout or
 * bind a view that is already inflated, and each one ends in ViewDataBinding.bind or
 * inflateInternal with LayoutIds.cardItem and casts the result. The model setters are abstract, so
 * the concrete binding decides whether setting a model refreshes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import card.CardImageViewModel;
import card.CardViewModel;
import res.LayoutIds;

public abstract class CardItemBinding2 extends ViewDataBinding {
    /**
     * Both models stay null until their setters run; the subclass reads them during its binding
     * pass.
     */
    protected CardViewModel firstModel;
    protected CardImageViewModel secondModel;

    public final CardView card;

    public final AppCompatImageView thumbnail;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView image;

    public final ProgressBar progressBar;

    public final AppCompatImageView actionImage;

    /**
     * The subclass pulls these views out of the inflated layout and passes them in;
     * localFieldCount is how many observable slots it will register with the base class.
     */
    protected CardItemBinding2(Object obj, View view, int localFieldCount, CardView cardView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2, ProgressBar progressBar, AppCompatImageView appCompatImageView3) {
        super(obj, view, localFieldCount);
        this.card = cardView;
        this.thumbnail = appCompatImageView;
        this.contentLayout = constraintLayout;
        this.image = appCompatImageView2;
        this.progressBar = progressBar;
        this.actionImage = appCompatImageView3;
    }

    /**
     * obj is the DataBindingComponent handed to the library; the cast only holds when view is the
     * root of a card item layout.
     */
    public static CardItemBinding2 bindView(View view, Object obj) {
        return (CardItemBinding2) ViewDataBinding.bind(obj, view, LayoutIds.cardItem);
    }

    public static CardItemBinding2 bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (CardItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.cardItem, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false leaves the root detached and without parent
        // layout parameters.
        return (CardItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.cardItem, null, false, obj);
    }

    public abstract void setFirstModel(CardViewModel cardViewModel);

    public abstract void setSecondModel(CardImageViewModel cardImageViewModel);
}

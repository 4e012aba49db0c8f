/*
 * Describes the expandable item layout as a data binding object. It holds final references to four
 * of the layout's views and a protected view model. Static factories inflate
 * LayoutIds.expandableItem or bind an existing view, routing through ViewDataBinding with the
 * default component unless one is passed in. setViewModel is abstract, so whether a new model
 * refreshes the text is up to the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensanix.sdk.ui.views.ExpandableTextView;

import expandable.ExpandableViewModel;
import res.LayoutIds;

public abstract class ExpandableItemBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; the subclass reads it when it binds.
     */
    protected ExpandableViewModel viewModel;

    public final ExpandableTextView expandableText;

    public final AppCompatImageView icon;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    /**
     * localFieldCount tells the base class how many observable slots the subclass will use.
     */
    protected ExpandableItemBinding(Object obj, View view, int localFieldCount, ExpandableTextView expandableTextView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, localFieldCount);
        this.expandableText = expandableTextView;
        this.icon = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
    }

    /**
     * The cast only holds when view is the root of an expandable item layout.
     */
    public static ExpandableItemBinding bindView(View view, Object obj) {
        return (ExpandableItemBinding) ViewDataBinding.bind(obj, view, LayoutIds.expandableItem);
    }

    public static ExpandableItemBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpandableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpandableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ExpandableItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.expandableItem, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ExpandableItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpandableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so the caller attaches the root and supplies its layout
        // parameters.
        return (ExpandableItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.expandableItem, null, false, obj);
    }

    public abstract void setViewModel(ExpandableViewModel expandableViewModel);
}

/*
 * Describes the progress item layout as a data binding object. It holds final references to seven
 * views, among them an image, a badge, two texts, a caption and a progress bar, plus two protected
 * model variables. Static factories inflate LayoutIds.progressItem or bind an already inflated
 * view through ViewDataBinding and cast the result. The model setters are abstract, and the
 * concrete binding decides which model drives the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import progress.ProgressDetailsViewModel;
import progress.ProgressViewModel;
import res.LayoutIds;

public abstract class ProgressItemBinding extends ViewDataBinding {
    /**
     * Both models are null until set; the subclass reads them during its binding pass.
     */
    protected ProgressViewModel firstModel;
    protected ProgressDetailsViewModel secondModel;

    public final ShapeableImageView image;

    public final AppCompatImageView badge;

    public final TextView caption;

    public final AppCompatTextView label;

    public final AppCompatTextView subtitle;

    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    /**
     * Parameter order differs from the field order: the first AppCompatTextView becomes label and
     * the second subtitle, so callers must pass views by position accordingly.
     */
    protected ProgressItemBinding(Object obj, View view, int localFieldCount, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, ProgressBar progressBar, AppCompatImageView appCompatImageView, TextView textView, AppCompatTextView appCompatTextView2) {
        super(obj, view, localFieldCount);
        this.image = shapeableImageView;
        this.label = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.badge = appCompatImageView;
        this.caption = textView;
    }

    /**
     * The cast only holds when view is the root of a progress item layout.
     */
    public static ProgressItemBinding bindView(View view, Object obj) {
        return (ProgressItemBinding) ViewDataBinding.bind(obj, view, LayoutIds.progressItem);
    }

    public static ProgressItemBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent false the parent only supplies layout parameters.
        return (ProgressItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.progressItem, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Leaves the root detached; the caller attaches it.
        return (ProgressItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.progressItem, null, false, obj);
    }

    /**
     * Abstract; the concrete binding chooses whether setting it schedules a rebind.
     */
    public abstract void setFirstModel(ProgressViewModel progressViewModel);

    public abstract void setSecondModel(ProgressDetailsViewModel progressDetailsViewModel);
}

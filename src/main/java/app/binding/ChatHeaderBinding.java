/*
 * Declares the header layout's six views and two variables, with static helpers that inflate the
 * chatHeader layout or bind an already inflated view. Each helper casts the data-binding runtime's
 * result to this type. The overloads without a component pass DataBindingUtil's default component,
 * and subclasses implement the two variable setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import header.HeaderCallbacks;
import header.HeaderViewModel;
import res.LayoutIds;

public abstract class ChatHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView tvHeaderTitle;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView tvHeaderSubtitle;
    public final ShapeableImageView ivHeaderAvatar;
    public final AppCompatImageView ivHeaderIcon;
    public final TextView tvHeaderBadge;
    @Nullable
    protected HeaderCallbacks mViewModelHeader;
    @Nullable
    protected HeaderViewModel mViewModelItem;

    /**
     * localFieldCount is the number of observer slots the subclass registers; each view argument
     * is stored unchanged in its field.
     */
    protected ChatHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvHeaderTitle, ConstraintLayout headerLayout, AppCompatTextView tvtvHeaderSubtitle, ShapeableImageView ivHeaderAvatar, AppCompatImageView ivHeaderIcon, TextView tvHeaderBadge) {
        super(bindingComponent, root, localFieldCount);
        this.tvHeaderTitle = tvHeaderTitle;
        this.headerLayout = headerLayout;
        this.tvHeaderSubtitle = tvtvHeaderSubtitle;
        this.ivHeaderAvatar = ivHeaderAvatar;
        this.ivHeaderIcon = ivHeaderIcon;
        this.tvHeaderBadge = tvHeaderBadge;
    }

    @Deprecated
    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates LayoutIds.chatHeader through the runtime; the cast relies on the runtime
        // producing a ChatHeaderBinding for that layout.
        return (ChatHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chatHeader, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the layout is inflated detached, so its root layout params are not
        // resolved against any container.
        return (ChatHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chatHeader, null, false, bindingComponent);
    }

    public static ChatHeaderBinding bind(@NonNull View v) {
        return bindTo(v, DataBindingUtil.getDefaultComponent());
    }

    public static ChatHeaderBinding bindTo(View v, Object bindingComponent) {
        // The layout id tells the runtime which binding class to build for a view that was already
        // inflated from chatHeader.
        return (ChatHeaderBinding)ViewDataBinding.bind(bindingComponent, v, LayoutIds.chatHeader);
    }

    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModelHeader(HeaderCallbacks viewModelHeader);

    public abstract void setViewModelItem(HeaderViewModel viewModelItem);
}

/*
 * Declares the typed view holder for the chat status layout. It exposes a ConstraintLayout, a
 * title, an icon and a counter, plus a ChatStatusViewModel slot that a subclass fills through
 * setViewModel. Every inflate and bind overload resolves to a ViewDataBinding call on
 * LayoutIds.CHAT_STATUS, using DataBindingUtil's default component when none is given.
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

import res.LayoutIds;
import app.status.ChatStatusViewModel;

public abstract class ChatStatusBinding extends ViewDataBinding {
    /**
     * ChatStatusBindingImpl fills this with the view found by the ViewIds.root id. The layout's
     * outermost view is a separate LinearLayout.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView title;
    public final AppCompatImageView icon;
    public final TextView counter;

    /**
     * Null until setViewModel runs. ChatStatusBindingImpl reads the title, message and count
     * LiveData from it.
     */
    protected ChatStatusViewModel viewModel;

    /**
     * The root parameter shadows the field of the same name, which is why the assignment uses
     * this.root.
     */
    protected ChatStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, AppCompatTextView title, AppCompatImageView icon, TextView counter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.counter = counter;
    }

    public abstract void setViewModel(ChatStatusViewModel viewModel);

    @NonNull
    public static ChatStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, unattached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Carries @Deprecated. The cast relies on CHAT_STATUS producing a ChatStatusBinding.
        return (ChatStatusBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.CHAT_STATUS, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChatStatusBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.CHAT_STATUS, null, false, component);
    }

    public static ChatStatusBinding bind(@NonNull View view) {
        // Binds an existing view that must come from the CHAT_STATUS layout.
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChatStatusBinding bindInternal(View view, Object component) {
        return (ChatStatusBinding)ViewDataBinding.bind(component, view, LayoutIds.CHAT_STATUS);
    }
}

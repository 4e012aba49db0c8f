/*
 * Declares the typed view holder for a chat message item. The card, label, action icon, container,
 * avatar, progress bar and footer are public final fields. Two model slots, a MessageViewModel and
 * a MessageDetailModel, are filled by the abstract setters. All static inflate and bind overloads
 * call ViewDataBinding with LayoutIds.CHAT_MESSAGE, and the shorter ones supply DataBindingUtil's
 * default component. ChatMessageBindingImpl reads the detail model for what is shown and the view
 * model only when a click happens.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import res.LayoutIds;
import app.viewmodel.MessageDetailModel;
import app.viewmodel.MessageViewModel;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final TextView label;
    public final AppCompatImageView actionIcon;
    public final ConstraintLayout container;
    public final AppCompatImageView avatar;
    public final ProgressBar progress;
    public final LinearLayout footer;

    /**
     * Stays null until setViewModel runs. ChatMessageBindingImpl reads it only in onClick, to
     * forward taps on actionIcon.
     */
    protected MessageViewModel viewModel;

    /**
     * Source of the message, count and author LiveData that ChatMessageBindingImpl observes and
     * displays.
     */
    protected MessageDetailModel detailModel;

    /**
     * _localFieldCount is handed to ViewDataBinding. ChatMessageBindingImpl passes 3, one for each
     * observed LiveData.
     */
    protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, TextView label, AppCompatImageView actionIcon,
            ConstraintLayout container, AppCompatImageView avatar, ProgressBar progress,
            LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.label = label;
        this.actionIcon = actionIcon;
        this.container = container;
        this.avatar = avatar;
        this.progress = progress;
        this.footer = footer;
    }

    /**
     * Implementations store the model and schedule a rebind. Models are not passed to the
     * constructor.
     */
    public abstract void setViewModel(MessageViewModel viewModel);

    /**
     * Setting this triggers a re-read of all three LiveData in ChatMessageBindingImpl.
     */
    public abstract void setDetailModel(MessageDetailModel detailModel);

    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, unattached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Carries @Deprecated. When root is null, attachToRoot has no effect and the view comes
        // back detached.
        return (ChatMessageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.CHAT_MESSAGE, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChatMessageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.CHAT_MESSAGE, null, false, component);
    }

    public static ChatMessageBinding bind(@NonNull View view) {
        // Binds an existing view that must have been inflated from the CHAT_MESSAGE layout.
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChatMessageBinding bindInternal(View view, Object component) {
        return (ChatMessageBinding)ViewDataBinding.bind(component, view, LayoutIds.CHAT_MESSAGE);
    }
}

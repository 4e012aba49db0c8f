/*
 * Declares the chat list row's seven views and its ChatsViewModel and ChatItem variables, with
 * static helpers that inflate LayoutIds.chatList or bind an existing view. Each helper casts the
 * runtime's result to this type. The overloads without a component use DataBindingUtil's default
 * component, and subclasses implement setViewModel and setItem.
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

import com.google.android.material.chip.ChipGroup;

import chats.ChatItem;
import chats.ChatsViewModel;
import res.LayoutIds;

public abstract class ChatListBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;
    public final ChipGroup chipGroup;
    public final AppCompatTextView tvCount;
    public final AppCompatTextView tvTime;
    public final TextView tvStatus;
    public final ConstraintLayout rootLayout;
    public final TextView tvBadge;
    @Nullable
    protected ChatsViewModel mViewModel;
    @Nullable
    protected ChatItem mItem;

    /**
     * Parameter order, with tvCount before ivIcon, differs from field order, so subclasses must
     * pass views by parameter position.
     */
    protected ChatListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvCount, AppCompatImageView ivIcon, ChipGroup chipGroup, AppCompatTextView tvTime, TextView tvStatus, ConstraintLayout rootLayout, TextView tvBadge) {
        super(bindingComponent, root, localFieldCount);
        this.tvCount = tvCount;
        this.ivIcon = ivIcon;
        this.chipGroup = chipGroup;
        this.tvTime = tvTime;
        this.tvStatus = tvStatus;
        this.rootLayout = rootLayout;
        this.tvBadge = tvBadge;
    }

    @Deprecated
    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime producing a ChatListBinding for the chatList layout.
        return (ChatListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chatList, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the layout is inflated detached, and its root layout params are not
        // resolved against a container.
        return (ChatListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chatList, null, false, bindingComponent);
    }

    public static ChatListBinding bind(@NonNull View v) {
        return bindTo(v, DataBindingUtil.getDefaultComponent());
    }

    public static ChatListBinding bindTo(View v, Object bindingComponent) {
        // The layout id tells the runtime which binding class to build for a view already inflated
        // from chatList.
        return (ChatListBinding)ViewDataBinding.bind(bindingComponent, v, LayoutIds.chatList);
    }

    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ChatsViewModel viewModel);

    public abstract void setItem(ChatItem item);
}

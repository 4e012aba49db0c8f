/*
 * Declares the chat header's bound text view and its view-model slot, and provides the static ways
 * to get a binding for LayoutIds.chatHeader. Each inflate overload without a component argument
 * passes the default DataBindingUtil component to its deprecated counterpart. That counterpart
 * inflates the layout through ViewDataBinding.inflateInternal and casts the result. bind and
 * bindView do the same for a view that is already inflated. Subclasses supply setViewModel and the
 * binding work itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chatheader.ChatHeaderViewModel;
import res.LayoutIds;

public abstract class ChatHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * ChatTitleBinding assigns this in setViewModel and reads it again in executeBindings.
     */
    protected ChatHeaderViewModel viewModel;

    protected ChatHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(
            @Nullable ChatHeaderViewModel vm
    );

    @NonNull
    public static ChatHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (ChatHeaderBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.chatHeader, root, attachToRoot, component);
    }

    @NonNull
    public static ChatHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the layout detached, so the caller decides
        // where to add it.
        return (ChatHeaderBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.chatHeader, null, false, component);
    }
    public static ChatHeaderBinding2 bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChatHeaderBinding2 bindView(@NonNull View view,
                                      @Nullable Object component) {
        return (ChatHeaderBinding2) ViewDataBinding.bind(component, view, LayoutIds.chatHeader);
    }

}

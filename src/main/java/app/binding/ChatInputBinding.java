/*
 * Declares the typed view holder for the chat input layout. It exposes the title, the submit
 * button and three text inputs as public final fields, and keeps a ContactFormViewModel slot that
 * a subclass fills through setViewModel. Every inflate and bind overload ends in a ViewDataBinding
 * call keyed on LayoutIds.CHAT_INPUT, so all of them yield a binding for that one layout.
 * Overloads that take no component use DataBindingUtil's default component.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.contactform.ContactFormViewModel;
import res.LayoutIds;

public abstract class ChatInputBinding extends ViewDataBinding {
    public final AppCompatTextView title;
    public final MaterialButton submitButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText messageInput;

    /**
     * The constructor never assigns this, so it stays null until a subclass's setViewModel stores
     * a model.
     */
    protected ContactFormViewModel viewModel;

    /**
     * The view arguments are stored as given, with no checks, so the caller must pass the matching
     * views of the CHAT_INPUT layout.
     */
    protected ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView title, MaterialButton submitButton, TextInputEditText nameInput,
            TextInputEditText emailInput, TextInputEditText messageInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.messageInput = messageInput;
    }

    public abstract void setViewModel(ContactFormViewModel viewModel);

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToRoot false, by way of the two-argument
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Carries @Deprecated. The cast relies on LayoutIds.CHAT_INPUT producing a
        // ChatInputBinding.
        return (ChatInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.CHAT_INPUT, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater returns the root detached and does not resolve its
        // layout params against any container.
        return (ChatInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.CHAT_INPUT, null, false, component);
    }

    public static ChatInputBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChatInputBinding bindInternal(View view, Object component) {
        // Wraps a view that is already inflated instead of creating one, so the view must come
        // from the CHAT_INPUT layout.
        return (ChatInputBinding)ViewDataBinding.bind(component, view, LayoutIds.CHAT_INPUT);
    }
}

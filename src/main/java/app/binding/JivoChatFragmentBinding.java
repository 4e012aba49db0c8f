/*
 * Describes the chat fragment layout as a data binding object. It holds final references to
 * eighteen views, from the app bar and toolbar to the input field, its buttons and the
 * RecyclerView. Two protected variables carry the fragment and its ChatViewModel. Static factories
 * inflate the chat fragment layout id or bind an existing view through ViewDataBinding, using the
 * default component unless one is given, and cast the result to this type. The variable setters
 * are abstract, so how they update the views belongs to the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

import chat.ChatViewModel;
import res.LayoutIds;

public abstract class JivoChatFragmentBinding extends ViewDataBinding {
    /**
     * Both variables stay null until their abstract setters are called.
     */
    protected JivoChatFragment chatFragment;
    protected ChatViewModel chatViewModel;

    public final AppBarLayout appBarLayout;

    public final MaterialButton button;

    public final AppCompatImageView imageView;

    public final AppCompatImageButton actionButton;

    public final AppCompatImageButton inputButton;

    public final LinearLayoutCompat linearLayout;

    public final TextInputEditText inputText;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleText;

    public final CircularProgressIndicator progressIndicator;

    public final TextView statusText;

    public final CardView cardView;

    public final TextView cardText;

    public final ConstraintLayout innerLayout;

    public final TextView label;

    public final TextView caption;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from the field order. The first ConstraintLayout becomes
     * contentLayout and the second innerLayout; the first AppCompatImageButton becomes
     * actionButton and the second inputButton. The four TextViews become statusText, cardText,
     * label and caption in that order, so any caller must match views to arguments by position.
     */
    protected JivoChatFragmentBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatImageButton appCompatImageButton, CircularProgressIndicator circularProgressIndicator, TextView textView, CardView cardView, TextView textView2, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, TextView textView3, TextView textView4, AppCompatImageView appCompatImageView, TextInputEditText textInputEditText, AppCompatImageButton appCompatImageButton2, RecyclerView recyclerView, MaterialButton materialButton, MaterialToolbar materialToolbar) {
        super(obj, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.imageView = appCompatImageView;
        this.actionButton = appCompatImageButton;
        this.inputButton = appCompatImageButton2;
        this.linearLayout = linearLayoutCompat;
        this.inputText = textInputEditText;
        this.button = materialButton;
        this.contentLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.progressIndicator = circularProgressIndicator;
        this.statusText = textView;
        this.cardView = cardView;
        this.cardText = textView2;
        this.innerLayout = constraintLayout2;
        this.label = textView3;
        this.caption = textView4;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    /**
     * obj is the DataBindingComponent; the cast only holds for a view inflated from the chat
     * fragment layout.
     */
    public static JivoChatFragmentBinding bindView(View view, Object obj) {
        return (JivoChatFragmentBinding) ViewDataBinding.bind(obj, view, LayoutIds.jivoChatFragment);
    }

    /**
     * Uses the default component set through DataBindingUtil, which may be null.
     */
    public static JivoChatFragmentBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JivoChatFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JivoChatFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent false, viewGroup only provides layout parameters and the caller adds
        // the root itself.
        return (JivoChatFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.jivoChatFragment, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static JivoChatFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JivoChatFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent and false flag leave the root detached and without parent layout
        // parameters.
        return (JivoChatFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.jivoChatFragment, null, false, obj);
    }

    /**
     * Abstract, so the concrete binding returned by the factories implements it.
     */
    public abstract void setChatFragment(JivoChatFragment jivoChatFragment);

    public abstract void setChatViewModel(ChatViewModel chatViewModel);
}

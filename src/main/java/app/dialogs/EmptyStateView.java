/*
 * Shows placeholder content in a given container. Each show method inflates a binding into the
 * container, fills in the icon, text and click handler, and then makes the container visible; hide
 * only makes the container invisible again. showEmpty and showNoConnection use the same card
 * layout, while showRetryButton uses a single text view. The show and showWithRetry methods only
 * forward to these.
 */
package app.dialogs;

import app.viewbinding.BindingInflater;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding2.CardItemBinding2;
import app.binding2.SimpleTextBinding;

import app.mapper.AndroidUtilsKt;
import ru.rallevel.eda.R;

public final class EmptyStateView {
    private final ViewGroup container;

    private final Resources resources;

    public EmptyStateView(ViewGroup view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.container = view;
        this.resources = view.getResources();
    }

    public final void hide() {
        AndroidUtilsKt.setVisible(this.container, false);
    }

    // Default-argument bridge: bit 4 drops the button text, bit 8 uses a no-op listener
    public static void showEmpty$default(EmptyStateView emptyStateView, String str, int i, String str2, Function0 function0, int i2, Object obj) {
        // For example, a mask of 12 clears the button text and installs the no-op listener, so the
        // card shows no button; the title and icon are always taken as passed.
        if ((i2 & 4) != 0) {
            str2 = null;
        }
        if ((i2 & 8) != 0) {
            function0 = () -> {return defaultClickListener();};
        }
        emptyStateView.showEmpty(str, i, str2, function0);
    }

    private static final Unit defaultClickListener() {
        return Unit.INSTANCE;
    }

    public final void showEmpty(String title, int icon, String emptyButtonText, Function0 clickListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        // The binding class is passed as a Kotlin class so that BindingInflater inflates that
        // layout with the container.
        CardItemBinding2 binding = (CardItemBinding2) BindingInflater.inflate(Reflection.getOrCreateKotlinClass(CardItemBinding2.class), this.container);
        binding.iconView.setImageResource(icon);
        binding.subtitleView.setText(title);
        TextView emptyButtonTextView = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(emptyButtonTextView, "emptyButtonTextView");
        // The button shows only for non-null, non-empty text: null or "" hides it, while its text
        // and listener are still set.
        AndroidUtilsKt.setVisible(emptyButtonTextView, !(emptyButtonText == null || emptyButtonText.length() == 0));
        binding.titleView.setText(emptyButtonText);
        // The click goes through runClickListener, which ignores the clicked view and just invokes
        // the callback.
        binding.titleView.setOnClickListener(view -> runClickListener(clickListener, view));
        // The container is made visible last, after its content is filled in.
        AndroidUtilsKt.setVisible(this.container, true);
    }


    private static final void runClickListener(Function0 $clickListener, View it) {
        $clickListener.invoke();
    }

    // The empty state with a title, an icon and a button (as the screens call it).
    public final void show(String title, int icon, String emptyButtonText, Function0 clickListener) {
        showEmpty(title, icon, emptyButtonText, clickListener);
    }

    // The empty state with a title and an icon, without a button.
    public final void show(String title, int icon) {
        // Null text hides the button, and the empty lambda satisfies the required non-null
        // listener.
        showEmpty(title, icon, null, () -> Unit.INSTANCE);
    }

    // No connection, with a retry button (as the screens call it).
    public final void showWithRetry(Function0 clickListener) {
        showNoConnection(clickListener);
    }

    public final void showNoConnection(Function0 clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        CardItemBinding2 binding = (CardItemBinding2) BindingInflater.inflate(Reflection.getOrCreateKotlinClass(CardItemBinding2.class), this.container);
        binding.iconView.setImageResource(R.drawable.ic_no_connection);
        binding.subtitleView.setText("Нет соединения");
        // Unlike showEmpty, this method does not touch the button's visibility, so the button
        // stays as the inflated layout sets it.
        binding.titleView.setText("Попробовать еще раз");
        binding.titleView.setOnClickListener(view -> runRetryListener(clickListener, view));
        AndroidUtilsKt.setVisible(this.container, true);
    }


    private static final void runRetryListener(Function0 $clickListener, View it) {
        $clickListener.invoke();
    }

    public final void showRetryButton(Function0 clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        // Only a click listener is set; the text view keeps whatever text its layout gives it.
        SimpleTextBinding binding = (SimpleTextBinding) BindingInflater.inflate(Reflection.getOrCreateKotlinClass(SimpleTextBinding.class), this.container);

        binding.textView.setOnClickListener(view -> runActionListener(clickListener, view));
        AndroidUtilsKt.setVisible(this.container, true);
    }


    private static final void runActionListener(Function0 $clickListener, View it) {
        $clickListener.invoke();
    }
}

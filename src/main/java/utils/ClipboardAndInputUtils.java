/*
 * Android helpers for copying text to the system clipboard and dismissing the soft keyboard, each
 * fetching its system service from the given Context and doing nothing when that service is
 * absent.
 */
package utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClipboardAndInputUtils {

    public static final boolean copyText(String text, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null text returns false before the clipboard is touched, so false means nothing was
        // copied.
        if (text == null)
            return false;
        final ClipboardManager clipBoard = (ClipboardManager) context.getSystemService("clipboard");
        if (clipBoard == null)
            return false;
        // The clip carries the label "text"; setPrimaryClip replaces whatever the clipboard held
        // before.
        ClipData clip = ClipData.newPlainText("text", text);
        clipBoard.setPrimaryClip(clip);
        return true;
    }

    public static final void hideKeyboard(Context $this$hideKeyboard, View view) {
        Intrinsics.checkNotNullParameter($this$hideKeyboard, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        final InputMethodManager inputMethodManager = (InputMethodManager) $this$hideKeyboard.getSystemService("input_method");
        if (inputMethodManager == null)
            return;
        // The keyboard is hidden for the window the given view belongs to, so that view should be
        // attached when this runs.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

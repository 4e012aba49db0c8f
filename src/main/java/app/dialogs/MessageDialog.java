/*
 * Builds and immediately shows small custom dialogs from one layout, with an optional title,
 * message and icon. MessageDialog offers presets for error, alert, warning and plain text that
 * differ only in icon and color. Each preset creates a fresh DialogBuilder, sets fields through
 * chained setters and calls build. build inflates the layout, hides the empty parts, pins the
 * window to the top center without dimming, schedules an auto-dismiss on the main looper, and
 * shows the dialog before returning it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import ru.rallevel.eda.R;

public final class MessageDialog {
    private final Context context;

    public MessageDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Dialog showErrorDialog(String title, String message) {
        DialogBuilder builder = new DialogBuilder(context).setTitle(title).setMessage(message);
        builder.setIconRes(R.drawable.ic_error);
        // build uses the button color to tint the title text, so R.color.error gives the error
        // preset its title color.
        return builder.setButtonColor(R.color.error).build();
    }

    public final Dialog showAlertDialog(String title, String message) {
        DialogBuilder builder = new DialogBuilder(context).setTitle(title).setMessage(message);
        builder.setIconRes(R.drawable.ic_info);
        return builder.setButtonColor(R.color.appYellowDelivered).build();
    }

    public final Dialog showWarningDialog(String title, String message) {
        DialogBuilder builder = new DialogBuilder(context).setTitle(title).setMessage(message);
        builder.setIconRes(R.drawable.ic_warning);
        return builder.setButtonColor(R.color.appYellowDelivered).build();
    }

    // Only the message, without title or icon
    public final Dialog showText(String message) {
        // No title or icon is set, so build hides the title view and leaves the icon view as the
        // layout defines it.
        return new DialogBuilder(context).setMessage(message).build();
    }

    // Default-argument bridge: bit 1 drops the title, bit 2 drops the message
    public static Dialog showAlertDialog$default(MessageDialog messageDialog, String title, String str, int i, Object obj) {
        // For example, a mask of 3 nulls both strings, so build hides the title and the message
        // and only the info icon remains.
        if ((i & 1) != 0) {
            title = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return messageDialog.showAlertDialog(title, str);
    }

    public static final class DialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private Integer iconRes;
        /**
         * Milliseconds until the dialog is dismissed automatically; the default is 1000, and zero
         * or a negative value disables it.
         */
        private long autoDismissDelay = 1000L;
        /**
         * No setter changes gravity, dim clearing or background transparency, so every dialog
         * built here gets these values.
         */
        private int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        private boolean clearDimBehind = true;
        private boolean transparentBackground = true;
        private Integer buttonColor;

        public DialogBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        private static final void dismissAfterDelay(DialogBuilder this$0, Dialog dialog) {
            this$0.dismissSafely(dialog);
        }

        public final DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public final DialogBuilder setAutoDismissDelay(long delay) {
            this.autoDismissDelay = delay;
            return this;
        }

        /**
         * The icon view is made visible only when an icon is set; otherwise it keeps the layout's
         * visibility.
         */
        public final DialogBuilder setIconRes(int res) {
            this.iconRes = res;
            return this;
        }

        public final DialogBuilder setButtonColor(Integer color) {
            this.buttonColor = color;
            return this;
        }

        public final Dialog build() {
            Dialog dialog = new Dialog(this.context);
            // The platform requires the no-title feature to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_custom_dialog);
            TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
            // A null or empty title hides the view, so it takes no space in the layout.
            if (this.title == null || this.title.length() == 0) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(this.title);
                titleView.setVisibility(View.VISIBLE);
            }
            if (this.buttonColor != null) {
                titleView.setTextColor(ContextCompat.getColor(this.context, this.buttonColor.intValue()));
            } else {
                titleView.setTextColor(ContextCompat.getColor(this.context, R.color.appYellowDelivered));
            }

            TextView messageText = (TextView) dialog.findViewById(R.id.dialog_message);
            if (this.message == null || this.message.length() == 0) {
                messageText.setVisibility(View.GONE);
            } else {
                messageText.setText(this.message);
                messageText.setVisibility(View.VISIBLE);
            }
            Number number = this.iconRes;
            if (number != null) {
                int icon = number.intValue();
                ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_icon);
                imageView.setImageResource(icon);
                imageView.setVisibility(View.VISIBLE);
            }
            if (this.transparentBackground) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted
                // to the content.
                window2.setLayout(-1, -2);
            }
            Window window3 = dialog.getWindow();
            // The attributes are read, edited and then written back with setAttributes, so the
            // window applies the new gravity.
            WindowManager.LayoutParams params = window3 != null ? window3.getAttributes() : null;
            if (params != null) {
                params.gravity = this.gravity;
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                window4.setAttributes(params);
            }
            if (this.clearDimBehind) {
                Window window5 = dialog.getWindow();
                if (window5 != null) {
                    // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
                    window5.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            if (this.autoDismissDelay > 0) {
                // The posted lambda holds this builder and the dialog until it runs; dismissSafely
                // then handles a dialog that is already closed or an activity that is gone.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    dismissAfterDelay(this, dialog);
                }, this.autoDismissDelay);
            }
            // Callers receive a dialog that is already showing.
            dialog.show();
            return dialog;
        }

        /**
         * Dismisses only a showing dialog, and only while its activity is neither finishing nor
         * destroyed. An Activity is itself a ContextWrapper, so the Activity check must come
         * first. A wrapper is unwrapped one level to look for an activity, and any other context
         * is dismissed directly. Exceptions are logged and not rethrown.
         */
        private final void dismissSafely(Dialog dialog) {
            if (dialog == null) {
                return;
            }
            try {
                if (dialog.isShowing()) {
                    Context ctx = this.context;
                    if (ctx instanceof Activity) {
                        if (!((Activity) this.context).isFinishing() && !((Activity) this.context).isDestroyed()) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                    if (ctx instanceof ContextWrapper) {
                        Context baseContext = ((ContextWrapper) this.context).getBaseContext();
                        if (baseContext instanceof Activity) {
                            if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                                dialog.dismiss();
                                return;
                            }
                            return;
                        }
                        dialog.dismiss();
                        return;
                    }
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                ErrorLogger.log(e);
            } catch (Exception e2) {
                ErrorLogger.log(e2);
            }
        }
    }
}

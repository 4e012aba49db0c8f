package support;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * How the app presents its support chat: a title, a message or subtitle, an icon and an accent
 * colour (resource ids; 0 for none). The chat screen shows them in its header.
 */
public final class SupportDialog {
    private final int title;
    private final int message;
    private final int subtitle;
    private final int icon;
    private final int color;

    private SupportDialog(int title, int message, int subtitle, int icon, int color) {
        this.title = title;
        this.message = message;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
    }

    public int getTitle() {
        return title;
    }

    /** The message, or the subtitle when no message was set. */
    public int getMessage() {
        return message != 0 ? message : subtitle;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public static final class SupportDialogBuilder {
        private int title;
        private int message;
        private int subtitle;
        private int icon;
        private int color;

        public SupportDialogBuilder setTitle(@StringRes int title) {
            this.title = title;
            return this;
        }

        public SupportDialogBuilder title(@StringRes int title) {
            return setTitle(title);
        }

        public SupportDialogBuilder setMessage(@StringRes int message) {
            this.message = message;
            return this;
        }

        public SupportDialogBuilder message(@StringRes int message) {
            return setMessage(message);
        }

        public SupportDialogBuilder setSubtitle(@StringRes int subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public SupportDialogBuilder setIcon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public SupportDialogBuilder icon(@DrawableRes int icon) {
            return setIcon(icon);
        }

        public SupportDialogBuilder setColor(@ColorRes int color) {
            this.color = color;
            return this;
        }

        public SupportDialogBuilder color(@ColorRes int color) {
            return setColor(color);
        }

        public SupportDialog build() {
            return new SupportDialog(title, message, subtitle, icon, color);
        }
    }
}

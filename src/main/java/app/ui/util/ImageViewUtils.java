/*
 * Holds one static helper that puts a drawable onto an image view.
 */
package app.ui.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewUtils {
   public static void setImage(ImageView view, Drawable drawable) {
      view.setImageDrawable(drawable);
   }
}

/*
 * Offers a static helper that swaps a view's keyed tag, returning the old value, or null when none
 * was set.
 */
package app.ui.util;

import android.util.SparseArray;
import android.view.View;

public abstract class ViewTagUtils {
   private static final SparseArray<Object> tagCache = new SparseArray<>();

   // Stores the tag under the given key and returns the tag that was there before.
   public static Object swapTag(View view, Object tag, int key) {
      Object previous = view.getTag(key);
      view.setTag(key, tag);
      return previous;
   }
}

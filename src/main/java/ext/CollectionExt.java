/*
 * Turns any Collection into an ArrayList through ArrayLists.from; BundleExt relies on this to
 * store string lists.
 */
package ext;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionExt {
    public static final ArrayList toArrayList(Collection $this$toArrayList) {
        return ArrayLists.from($this$toArrayList);
    }
}

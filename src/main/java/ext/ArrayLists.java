/*
 * Turns a Collection into an ArrayList for CollectionExt.
 */
package ext;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayLists {
    /**
     * Always a new ArrayList holding the collection's elements, so the caller's collection is never
     * the one handed on.
     */
    public static final ArrayList from(Collection collection) {
        return new ArrayList(collection);
    }
}

/*
 * Holds the integer key that ViewExt uses to tag a view with its owner.
 */
package ext;

public final class ViewIds {
    public static final int viewTagKey = 2131362770;
}

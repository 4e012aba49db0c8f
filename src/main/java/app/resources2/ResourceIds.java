/*
 * Holds one fixed integer resource id constant, rootViewId.
 */
package app.resources2;

public abstract class ResourceIds {
    public static final int rootViewId = 2131362031;
}

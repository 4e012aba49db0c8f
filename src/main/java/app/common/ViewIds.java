/*
 * Holds a single fixed view resource id as a static constant.
 */
package app.common;

public abstract class ViewIds {
    // resource id
    public static final int viewId;

    static {
        viewId = 2131362771;
    }
}

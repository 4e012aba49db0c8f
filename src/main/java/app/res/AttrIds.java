/*
 * Groups four integer attribute identifiers as named constants for use elsewhere.
 */
package app.res;

public abstract class AttrIds {
  public static final int colorAttr = 2130969557;
  public static final int iconAttr = 2130969665;
  public static final int textAttr = 2130969935;
  public static final int backgroundAttr = 2130969937;
}

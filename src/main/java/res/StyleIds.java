/*
 * Names a single style resource identifier as an integer constant.
 */
package res;

public abstract class StyleIds {
  public static final int dialogStyle = 2131820544;
}

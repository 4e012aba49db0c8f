/*
 * Names three layout resource identifiers as integer constants.
 */
package res;

public abstract class LayoutIds {
  public static final int itemLayout = 2131427330;
  public static final int headerLayout = 2131427368;
  public static final int footerLayout = 2131427380;
}

/*
 * Keeps one string resource identifier as a named integer constant.
 */
package app.res;

public abstract class StringIds {
  public static final int titleString = 2131166080;
}

/*
 * Lists four drawable resource identifiers as named integer constants for code to use.
 */
package res;

public abstract class DrawableIds {
  public static final int iconDrawable = 2130837536;
  public static final int closeDrawable = 2130837537;
  public static final int backDrawable = 2130837538;
  public static final int homeDrawable = 2130837539;

  public static final int badgeActive = ru.rallevel.eda.R.drawable.chat_sdk_ic_sending;
  public static final int badgeInactive = ru.rallevel.eda.R.drawable.chat_sdk_ic_sent;
}

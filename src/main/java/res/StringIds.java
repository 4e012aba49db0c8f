package res;

/** String resources of the chat, under the names its code uses. */
public abstract class StringIds {
  public static final int statusFormat = ru.rallevel.eda.R.string.chat_sdk_status_format;
  public static final int titleFormat = ru.rallevel.eda.R.string.chat_sdk_title_format;
  public static final int countFormat = ru.rallevel.eda.R.string.chat_sdk_count_format;
  public static final int thousandsCountFormat = ru.rallevel.eda.R.string.chat_sdk_thousands_count_format;
  public static final int millionsCountFormat = ru.rallevel.eda.R.string.chat_sdk_millions_count_format;
}

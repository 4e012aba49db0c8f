/*
 * Thin wrappers over android.util.Log that prefix every tag with "TransportRuntime.". The debug
 * and warning variants build the message with String.format before logging, while info and error
 * pass their text through unchanged.
 */
package Q0;

import android.util.Log;

public abstract class TransportLogger {
  private static String tagOf(String tag) {
    return "TransportRuntime." + tag;
  }

  public static void logDebug(String tag, String format, Object arg1) {
    Log.d(tagOf(tag), String.format(format, arg1));
  }

  public static void logDebugArgs(String tag, String format, Object... arg) {
    Log.d(tagOf(tag), String.format(format, arg));
  }

  public static void logInfo(String tag, String str) {
    Log.i(tagOf(tag), str);
  }

  public static void logWarning(String tag, String format, Object arg1) {
    Log.w(tagOf(tag), String.format(format, arg1));
  }

  public static void logError(String tag, String messag, Throwable tr) {
    Log.e(tagOf(tag), messag, tr);
  }
}

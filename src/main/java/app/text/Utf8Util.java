/*
 * Checks whether an okio Buffer likely holds text by decoding at most 16 code points from a copy
 * of its first 64 bytes, without consuming the source.
 */
package app.text;

import okio.Buffer;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public abstract class Utf8Util {
  public static boolean isProbablyUtf8(Buffer source) {
    Intrinsics.checkParameterIsNotNull(source, "$this$isProbablyUtf8");
    try {
      Buffer prefix = new Buffer();
      long byteCount = RangesKt.coerceAtMost(source.size(), 64L);
      source.copyTo(prefix, 0L, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.exhausted()) {
          return true;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false;
    }
  }
}

package app.text;

import c6.Buffer;

import java.io.EOFException;

import s4.Intrinsics;

import x4.RangesKt;

public abstract class Utf8Util {
  public static boolean isProbablyUtf8(Buffer source) {
    Intrinsics.g(source, "$this$isProbablyUtf8");
    try {
      Buffer prefix = new Buffer();
      long byteCount = RangesKt.f(source.size(), 64L);
      source.y(prefix, 0L, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.D()) {
          return true;
        }
        int codePoint = prefix.M0();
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

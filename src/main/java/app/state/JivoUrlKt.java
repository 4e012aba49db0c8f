/*
 * Static URL check that accepts only https strings whose parsed host passes one of two domain
 * tests.
 */
package app.state;

import android.net.Uri;
import android.webkit.URLUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class JivoUrlKt {
   // True for https links whose host matches one of the Jivo domains.
   public static final boolean isJivoUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "<this>");
      if (URLUtil.isHttpsUrl(url)) {
         // A URL with no host gives null here and so returns false.
         String host = Uri.parse(url).getHost();
         if (host != null && (kotlin.text.StringsKt.endsWith(host, "fensanix.com", false)
                 || kotlin.text.StringsKt.endsWith(host, "jivo.ru", false))) {
            return true;
         }
      }
      return false;
   }
}

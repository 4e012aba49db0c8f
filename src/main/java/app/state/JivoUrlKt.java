/*
 * Static URL check that accepts only https strings whose parsed host passes one of two domain
 * tests.
 */
package app.state;

import android.net.Uri;
import android.webkit.URLUtil;

import s4.h_2;

public abstract class JivoUrlKt {
   // True for https links whose host matches one of the Jivo domains.
   public static final boolean isJivoUrl(String url) {
      h_2.f(url, "<this>");
      if (URLUtil.isHttpsUrl(url)) {
         // A URL with no host gives null here and so returns false.
         String host = Uri.parse(url).getHost();
         if (host != null && (kotlin.text.m_2.u(host, "fensanix.com", false, 2, null)
                 || kotlin.text.m_2.u(host, "jivo.ru", false, 2, null))) {
            return true;
         }
      }
      return false;
   }
}

/*
 * String helpers that each work alone and keep no state. They shorten a name to its first word
 * plus an initial, and map MIME types to file-type and icon labels through the platform extension
 * table and MimeTables. They also validate emails, phone numbers and domain names, mask the middle
 * of a string, pull a file name from a Content-Disposition header, and parse a long with a
 * fallback.
 */
package app.utils;

import android.util.Patterns;
import android.webkit.MimeTypeMap;

import chat.SupportChat;
import app.mime.MimeTables;

import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

public abstract class StringUtilsKt {

    public static final String truncateAtSpace(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");

        int space = StringsKt.indexOf(string, " ", 0, false);
        // The input comes back unchanged when it has no space, starts with one, or ends with one,
        // because then no letter follows the space.
        if (space <= 0 || space >= string.length() - 1) {
            return string;
        }
        // Keeps the first word, the space and one following character. For "John Smith" the space
        // is at 4, so substring(0, 6) gives "John S" and the result is "John S.".
        String it = string.substring(0, space + 2);
        Intrinsics.checkNotNullExpressionValue(it, "this as java.lang.String…ing(startIndex, endIndex)");
        return it + ".";
    }

    public static final String mimeToFileType(String mime) {
        Intrinsics.checkNotNullParameter(mime, "<this>");

        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        // An unknown MIME type becomes the empty extension, which is still looked up; a missing
        // entry yields "unknown".
        if (ext == null) ext = "";
        String type = (String)MimeTables.INSTANCE.types().get(ext);
        return type != null ? type : "unknown";
    }

    public static final String mimeToFileIcon(String mime) {
        Intrinsics.checkNotNullParameter(mime, "<this>");

        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        // Same lookup as mimeToFileType, but against the icon table.
        if (ext == null) ext = "";
        String icon = (String)MimeTables.INSTANCE.icons().get(ext);
        return icon != null ? icon : "unknown";
    }

    public static final boolean isEmailAddress(String email) {
        Intrinsics.checkNotNullParameter(email, "<this>");

        // Blank strings are rejected before the platform pattern, which must match the whole
        // string.
        return !StringsKt.isBlank(email) &&
            Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static final boolean isPhoneNumber(String phone) {
        Intrinsics.checkNotNullParameter(phone, "<this>");

        return !StringsKt.isBlank(phone) &&
            Patterns.PHONE.matcher(phone).matches();
    }

    public static final String maskMiddle(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");

        int length = string.length();
        // Strings shorter than five characters are returned unmasked.
        if (0 <= length && length < 5) {
            return string;
        }

        IntRange range;
        if (5 <= length && length < 21) {
            // For 5 to 20 characters, everything from index 3 onward is replaced, so "abcdefgh"
            // becomes "abc***".
            range = RangesKt.until(3, length);
        } else {
            // From 21 characters the last three are kept as well. replaceRange covers indices 3
            // through length - 4 inclusive, so a 21-character string keeps indices 0 to 2 and 18
            // to 20 around "***".
            range = new IntRange(3, length - 4);
        }
        return StringsKt.replaceRange(string, range, "***").toString();
    }

    public static final String parseContentDispositionName(String cd) {
        if (cd == null) return "";

        String rawName = "";
        try {
            // The whole header must match, beginning with "attachment; filename" in any case. Next
            // comes either "*=" with a charset and a quoted language tag, or a plain "=". Group 1
            // captures an optional opening quote and must recur at the end, so for attachment;
            // filename="a b.pdf" group 2 is a b.pdf without quotes.
            Pattern pattern = Pattern.compile(
                "attachment; filename(?:\\*=[a-zA-Z0-9_-]+'[\\w_-]*?'|=)([\"']?)(.+)(\\1)",
                Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(cd);
            if (matcher.matches()) {
                String group = matcher.group(2);
                if (group != null) {
                    // A header that does not match leaves rawName empty, and the method then
                    // returns "".
                    rawName = group;
                }
            }

            // Percent escapes are decoded as UTF-8 and '+' also becomes a space, so "a%20b.pdf"
            // gives "a b.pdf".
            String name = URLDecoder.decode(rawName, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(name, "decode(...)");
            return name;
        } catch (Exception exception) {
            SupportChat.log.warn(exception, "Content disposition parsing problem");
            // A malformed escape makes decode throw; the undecoded name is returned after the
            // warning is logged.
            return rawName;
        }
    }

    public static final long parseLongOr(String string, long other) {
        Intrinsics.checkNotNullParameter(string, "<this>");

        try {
            return Long.parseLong(string);
        } catch (NumberFormatException exception) {
            // Covers non-numeric text such as "12a" and numbers beyond the long range, such as a
            // 20-digit value.
            return other;
        }
    }

    public static final boolean isDomainName(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");

        if (!StringsKt.isBlank(string)) {
            // Needs one or more dot-terminated labels of letters and digits, with hyphens only
            // between them, then a final label of two or more letters. "mail.example.com" passes,
            // while "localhost" and "a-.com" fail.
            Pattern pattern = Pattern.compile("^([a-z0-9]+(-[a-z0-9]+)*\\.)+[a-z]{2,}$");
            // Locale.ROOT keeps lowercasing independent of the device locale, so the pattern needs
            // only lowercase ranges.
            String lowercase = string.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (pattern.matcher(lowercase).matches()) return true;
        }
        return false;
    }
}

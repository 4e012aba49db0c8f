/*
 * Formats a count for display by choosing a localized string resource by magnitude and passing in
 * the count scaled to that unit.
 */
package utils;

import android.content.Context;

import res.StringIds;

import kotlin.jvm.internal.Intrinsics;

public abstract class CountFormatter {

    public static final String formatCount(Context context, long count) {
        Intrinsics.checkNotNullParameter(context, "context");
        String localizedString;
        long ten = 10;
        // Dividing by Math.pow yields a double: 42 stays 42.0 for the plain string, 1500 becomes
        // 1.5 for the thousands string, and 2500000 reaches the last branch as 2.5.
        if (0 <= count && count < 1000) {
            localizedString = context.getString(StringIds.countFormat, count / Math.pow(ten, 0));
        } else {
            if (1000 <= count && count < 1000000) {
                localizedString = context.getString(StringIds.thousandsCountFormat, count / Math.pow(ten, 3));
            } else {
                localizedString = context.getString(StringIds.millionsCountFormat, count / Math.pow(ten, 6));
            }
        }
        Intrinsics.checkNotNull(localizedString);
        return localizedString;
    }
}

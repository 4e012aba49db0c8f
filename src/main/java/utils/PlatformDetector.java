/*
 * Reports which cross-platform framework the app runs under by probing the classpath for a marker
 * class of each. The checks run in a fixed order (Flutter, React Native, Kotlin Multiplatform) and
 * fall back to "native".
 */
package utils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlatformDetector {

    /**
     * Returns the loaded class's name, or the initial value when Class.forName throws
     * ClassNotFoundException; other errors still propagate.
     */
    private static final String loadClassName(String name) {
        String ret = "";
        try {
            ret = Class.forName(name).getName();
        } catch (final ClassNotFoundException ignored) {
        }
        Intrinsics.checkNotNull(ret);
        return ret;
    }

    public static final String getPlatform() {
        // The first hit wins, so an app holding both Flutter and React Native classes reports
        // "flutter".
        if (!StringsKt.isBlank(loadClassName("io.flutter.app.FlutterApplication"))) {
            return "flutter";
        } else if (!StringsKt.isBlank(loadClassName("com.facebook.react.ReactApplication"))) {
            return "reactnative";
        } else if (!StringsKt.isBlank(loadClassName("org.jetbrains.kotlin.commonizer.CliCommonizer"))) {
            return "kmp";
        } else {
            return "native";
        }
    }
}

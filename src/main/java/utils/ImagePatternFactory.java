/*
 * Singleton zero-argument function that compiles the Markdown image regex. MarkdownImageParser
 * hands INSTANCE to a lazy holder, so the compile runs once.
 */
package utils;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ImagePatternFactory extends Lambda implements Function0 {
    public static final ImagePatternFactory INSTANCE;

    static {
        INSTANCE = new ImagePatternFactory();
    }

    ImagePatternFactory() {
        super(0);
    }

    @Override
    public final Pattern invoke() {
        // The ^ anchors the match at the start of the text, and both groups use greedy .*.
        return Pattern.compile("^!\\[(.*)]\\((.*)\\)");
    }
}

package utils;

import android.webkit.MimeTypeMap;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.fensanix.sdk.model.pojo.message.Message;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class MarkdownImageParser {

    /**
     * The pattern is compiled on the first getImagePattern call, not when the class loads.
     */
    private static final Lazy imagePatternLazy = LazyKt.lazy(ImagePatternFactory.INSTANCE);

    public static final Pattern getImagePattern() {
        Object value = imagePatternLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Pattern) value;
    }

    public static final Message resolveImageMime(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String text = message.getText();
        // Only messages typed text/plain are examined; any other type passes through as is.
        if (!Intrinsics.areEqual(message.getType(), "text/plain")) {
            return message;
        }
        MatchResult match = new Regex(getImagePattern()).find(text, 0);
        if (match == null)
            return message;
        MatchResult.Destructured destructured = match.getDestructured();
        if (destructured == null)
            return message;
        String altText = (String) destructured.getMatch().getGroupValues().get(1);
        String url = (String) destructured.getMatch().getGroupValues().get(2);
        if (StringsKt.isBlank(url))
            return message;
        // For the example URL the extension is "png", which MimeTypeMap maps to "image/png". An
        // unknown extension gives null, and the message is returned unchanged.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        if (mimeType == null || StringsKt.isBlank(mimeType))
            return message;
        // The result is a copy built by Message.copy, with mimeType in the second field
        // position and url in the fourth.
        return message.copy(message.getId(), mimeType, message.getFrom(), url, message.getCreatedTs());
    }
}

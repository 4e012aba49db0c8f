/*
 * Activity result contract for taking a photo with a camera app. The caller passes the Uri the
 * picture should be written to, and the contract hands back that same Uri on success. createIntent
 * stores the Uri on the instance and parseResult reads it back, so a result depends on
 * createIntent having run earlier on the same contract.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import chat.SupportChat;

import kotlin.jvm.internal.Intrinsics;

public final class TakePictureContract extends ActivityResultContract {
    /**
     * Set by buildCaptureIntent and read by parseResult; null until the first launch.
     */
    private Uri outputUri;

    @Override
    public Intent createIntent(Context context, Object input) {
        return buildCaptureIntent(context, (Uri)input);
    }

    public Intent buildCaptureIntent(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "input");

        outputUri = uri;
        SupportChat.log.debug("Call TakePicture.createIntent(outputUri = " + outputUri + ')');
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE").
            putExtra("output", uri);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        SupportChat.log.debug("Call TakePicture.parseResult(resultCode = " + resultCode + ')');
        // -1 is Activity.RESULT_OK; any other code, or no stored Uri, yields null. The returned
        // intent is never read, because the image is expected at outputUri.
        return (resultCode != -1 || outputUri == null) ? null : outputUri;
    }
}

/*
 * Wraps an InputStream as an OkHttp request body with the caller's media type. When OkHttp writes
 * the body, the stream is turned into an Okio source and copied into the sink in full. The source
 * is closed afterwards whether the copy succeeds or throws. No content length is declared, so
 * OkHttp's default of an unknown length applies.
 */
package app.utils;

import okio.Okio;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Source;

import kotlin.io.CloseableKt;

public abstract class RequestBodies {
    public static final RequestBody fromStream(InputStream inputStream, MediaType contentType) {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");

        return new RequestBody() {
            @Override
            public MediaType contentType() {
                // Returned as given; unlike the stream, contentType is not null-checked.
                return contentType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Intrinsics.checkNotNullParameter(sink, "sink");
                Source it = Okio.source(inputStream);
                try {
                    // Reads until the stream reports its end.
                    sink.writeAll(it);
                } catch (Throwable throwable) {
                    try {
                        // Rethrows the original failure once the finally block has closed the
                        // source; closeFinally attaches any close failure to it as a suppressed
                        // exception.
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(it, throwable);
                    }
                }
                // Success path: the source is closed with no pending exception, so a failure while
                // closing propagates on its own.
                CloseableKt.closeFinally(it, null);
            }
        };
    }
}

package app.utils;

import c6.m_2;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Source;

import q4.b_2;

public abstract class RequestBodies {
    public static final RequestBody fromStream(InputStream inputStream, MediaType contentType) {
        Intrinsics.f(inputStream, "<this>");

        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Intrinsics.f(sink, "sink");
                Source it = m_2.k(inputStream);
                try {
                    sink.writeAll(it);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        b_2.a(it, throwable);
                    }
                }
                b_2.a(it, null);
            }
        };
    }
}

/*
 * Reads a version header from the stream. When that version is compatible, it parses the rest of
 * the stream as a PackageFragmentProto, using a registry that holds every descriptor from
 * ProtoExtensions. Returns the fragment, or null if incompatible, paired with the version. The
 * stream is closed in every case.
 */
package app.proto;

import java.io.IOException;
import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

import kotlin.io.CloseableKt;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class ProtoStreams {
    public static final Pair<ProtoBuf.PackageFragment, BuiltInsBinaryVersion> readPackageFragment(InputStream inputStream) throws IOException {
        Pair<ProtoBuf.PackageFragment, BuiltInsBinaryVersion> result;
        try {
            BuiltInsBinaryVersion version = BuiltInsBinaryVersion.Companion.readFrom(inputStream);
            ProtoBuf.PackageFragment fragment = null;
            // The fragment is only parsed when the stream's version is supported.
            if (version.isCompatibleWithCurrentCompilerVersion()) {
                ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
                ProtoExtensions.registerAll(registry);
                fragment = ProtoBuf.PackageFragment.parseFrom(inputStream, registry);
            }
            result = TuplesKt.to(fragment, version);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(inputStream, th);
            }
        }
        CloseableKt.closeFinally(inputStream, null);
        return result;
    }
}

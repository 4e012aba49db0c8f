/*
 * Reads a version header from the stream. When that version is compatible, it parses the rest of
 * the stream as a PackageFragmentProto, using a registry that holds every descriptor from
 * ProtoExtensions. Returns the fragment, or null if incompatible, paired with the version. The
 * stream is closed in every case.
 */
package app.proto;

import metadata.PackageFragmentProto;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.d_2;

import streams.Closeables;

import tuples.ActionPair;
import tuples.PairFactory;

public abstract class ProtoStreams {
    public static final ActionPair<PackageFragmentProto, StreamVersion> readPackageFragment(InputStream inputStream) {
        ActionPair<PackageFragmentProto, StreamVersion> result;
        try {
            StreamVersion version = StreamVersion.Companion.readFrom(inputStream);
            PackageFragmentProto fragment = null;
            // The fragment is only parsed when the stream's version is supported.
            if (version.isCompatible()) {
                d_2 registry = d_2.d();
                ProtoExtensions.registerAll(registry);
                fragment = PackageFragmentProto.parseFrom(inputStream, registry);
            }
            result = PairFactory.create(fragment, version);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(inputStream, th);
            }
        }
        Closeables.closeFinally(inputStream, null);
        return result;
    }
}

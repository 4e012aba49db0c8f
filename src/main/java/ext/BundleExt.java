/*
 * Wraps Bundle operations so they can be called with the target bundle as the first argument. Each
 * wrapper null-checks its key and value arguments before making one Bundle call.
 */
package ext;

import android.os.Bundle;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BundleExt {
    public static Bundle checkBundle(Bundle source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source;
    }

    public static final void mergeBundle(Bundle $this$mergeBundle, Bundle from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // putAll copies every entry from the source, so a key present in both bundles ends up with
        // the value from the source.
        $this$mergeBundle.putAll(from);
    }

    public static final void putBundleValue(Bundle $this$putBundleValue, String key, Bundle value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        $this$putBundleValue.putBundle(key, value);
    }

    public static final void putStringList(Bundle $this$putStringList, String key, List value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // The list is copied into an ArrayList first because putStringArrayList accepts only an
        // ArrayList. The stored value is the copy, not the caller's list.
        $this$putStringList.putStringArrayList(key, CollectionExt.toArrayList((Collection) value));
    }

    public static final void removeKey(Bundle $this$removeKey, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        $this$removeKey.remove(key);
    }
}

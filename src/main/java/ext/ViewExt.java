/*
 * Stores a saved-state owner on a view as a tag under ViewIds.viewTagKey. Passing a null owner
 * sets that tag to null.
 */
package ext;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExt {
    public static final void setSavedStateOwner(View $this$setSavedStateOwner, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter($this$setSavedStateOwner, "<this>");
        $this$setSavedStateOwner.setTag(ViewIds.viewTagKey, owner);
    }
}

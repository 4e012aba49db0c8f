/*
 * Shows a fixed placeholder view for each PlaceholderItem in a delegated list. The row carries no
 * data, so binding only checks its arguments and changes nothing on the view.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

import app.mapper.AndroidUtilsKt;

public final class PlaceholderDelegate extends AdapterDelegate {
    @Override
    public boolean isForViewType(Object items, int position) {
        // The cast is needed because the adapter hands over its whole item list as Object.
        return isForItem((List) items, position);
    }

    @Override
    public void onBindViewHolder(Object items, int position, ViewHolder viewHolder, List payloads) {
        bindItem((List) items, position, viewHolder, payloads);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return (ViewHolder) (new PlaceholderDelegate.PlaceholderViewHolder(AndroidUtilsKt.inflateLayout(viewGroup, 2131558516, false)));
    }

    /**
     * Matches by type alone, so every PlaceholderItem instance selects this delegate; throws if
     * position is outside items.
     */
    protected boolean isForItem(List items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        Object item = items.get(position);
        return item instanceof PlaceholderItem;
    }

    /**
     * Leaves the inflated view as it is; only the null checks run.
     */
    protected void bindItem(List items, int position, ViewHolder viewHolder, List payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }

    /**
     * Holds just the inflated view, since nothing in it is updated.
     */
    private final class PlaceholderViewHolder extends ViewHolder {
        public PlaceholderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}

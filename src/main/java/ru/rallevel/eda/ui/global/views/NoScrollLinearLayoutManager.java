/*
 * Vertical, non-reversed linear layout manager that reports it cannot scroll in either direction,
 * so its RecyclerView lays items out but does not scroll by touch.
 */
package ru.rallevel.eda.ui.global.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    public NoScrollLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}

/*
 * Adds space below each address row in the list, giving the last row a different bottom gap from
 * the others.
 */
package ru.rallevel.eda.ui.order.address

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mapper.getDimensionPx

internal class SpacingDecoration(private val listView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter!!.itemCount
        // Compares the position with the adapter's count: with 5 items, only position 4 gets the
        // last-row spacing. The adapter must be attached before layout, as the fragment does.
        if (position == itemCount - 1) {
            outRect.bottom = listView.context.getDimensionPx(2131166068)
        } else {
            outRect.bottom = listView.context.getDimensionPx(2131166060)
        }
    }
}

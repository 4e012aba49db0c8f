/*
 * Gives every tag the same bottom and right gap, so tags in the wrapping grid are spaced from
 * their neighbours both across and between rows.
 */
package ru.rallevel.eda.ui.order_review

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mapper.getDimensionPx

internal class SpacingDecoration(private val listView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = listView.context.getDimensionPx(2131166061)
        outRect.right = listView.context.getDimensionPx(2131166061)
    }
}

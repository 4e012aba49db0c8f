/*
 * Item decoration that sets vertical gaps between rows and paints a band of the given color under
 * each attached child. getItemOffsets decides how much space each row reserves, with multipliers
 * for the first and last rows. onDraw fills a spacing-tall strip between the parent's horizontal
 * paddings.
 */
package app.adapters

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    @ColorInt color: Int,
    private val firstItemTopMultiplier: Int = 0,
    private val lastItemBottomMultiplier: Int = 0
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply { setColor(color) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The first row gets only a top offset of spacing times firstItemTopMultiplier and returns
        // early. The last row gets a bottom offset of spacing times lastItemBottomMultiplier and
        // then also the normal top gap. For example, with spacing 8 and multiplier 2 the last row
        // gets 16 below and 8 above. In a one-item list, the first-row branch wins.
        when {
            parent.getChildAdapterPosition(view) == 0 -> {
                outRect.top = spacing * firstItemTopMultiplier
                return
            }
            parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1 -> outRect.bottom =
                spacing * lastItemBottomMultiplier
        }
        outRect.top = spacing
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        (0..childCount - 1).forEach { index ->
            val child = parent.getChildAt(index)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            // The band starts past the child's bottom margin and is spacing pixels tall. It is
            // drawn for every attached child, including the last one.
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + spacing
            canvas.drawRect(Rect(left, top, right, bottom), dividerPaint)
        }
    }
}

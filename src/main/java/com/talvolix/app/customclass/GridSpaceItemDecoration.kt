package com.talvolix.app.customclass

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of spanCount columns: rowSpacing between rows, colSpacing between columns,
 * none at the outer edges.
 */
class GridSpaceItemDecoration(private val spanCount: Int, private val rowSpacing: Int, private val colSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * colSpacing / spanCount
        outRect.right = colSpacing - (column + 1) * colSpacing / spanCount
        if (position >= spanCount) outRect.top = rowSpacing
    }
}

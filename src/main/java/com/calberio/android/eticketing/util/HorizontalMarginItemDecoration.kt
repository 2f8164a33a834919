/*
 * Converts the dimension resource to pixels once, dropping any fraction, and applies that value as
 * the left and right offsets of every item, leaving top and bottom untouched.
 */
package com.calberio.android.eticketing.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every page of a pager the same horizontal margin on both sides.
 */
class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginInDp: Int) : RecyclerView.ItemDecoration() {

    /**
     * getDimension already returns pixels for the current display; toInt truncates, so 12.75 px
     * becomes 12.
     */
    private val horizontalMarginInPx: Int = context.resources.getDimension(horizontalMarginInDp).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalMarginInPx
        outRect.left = horizontalMarginInPx
    }
}

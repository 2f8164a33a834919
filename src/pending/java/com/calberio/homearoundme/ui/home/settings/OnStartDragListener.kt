package com.calberio.homearoundme.ui.home.settings

import androidx.recyclerview.widget.RecyclerView

/**
 * Told by a settings row when its reorder handle is pressed, so the host starts dragging that row.
 */
fun interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}

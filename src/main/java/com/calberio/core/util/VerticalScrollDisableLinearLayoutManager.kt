/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime; while it is off,
 * canScrollVertically returns false.
 */
package com.calberio.core.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class VerticalScrollDisableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var isScrollVerticalEnabled = true

    override fun canScrollVertically(): Boolean {
        return isScrollVerticalEnabled && super.canScrollVertically()
    }

    fun setScrollVerticalEnabled(enabled: Boolean) {
        isScrollVerticalEnabled = enabled
    }
}

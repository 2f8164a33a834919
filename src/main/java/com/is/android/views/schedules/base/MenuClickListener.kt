package com.`is`.android.views.schedules.base

import android.view.View

/**
 * Click on the menu button of a recent row, with the row's adapter position.
 */
fun interface MenuClickListener {
    fun onMenuClick(view: View, position: Int)
}

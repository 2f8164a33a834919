package com.calberio.core.util.views

import android.graphics.Outline
import android.view.View

/**
 * Outlines with rounded corners: all four, only the top ones or only the bottom ones.
 */
object ViewOutlineProvider {

    fun corneredBounds(radius: Int): android.view.ViewOutlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }

    /** The bottom corners fall outside the view, so only the top ones show rounded. */
    fun corneredTopBounds(radius: Int): android.view.ViewOutlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }

    /** The top corners fall outside the view, so only the bottom ones show rounded. */
    fun corneredBotBounds(radius: Int): android.view.ViewOutlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
        }
    }

    /** The right corners fall outside the view, so only the left ones show rounded. */
    fun corneredLeftBounds(radius: Int): android.view.ViewOutlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width + radius, view.height, radius.toFloat())
        }
    }
}

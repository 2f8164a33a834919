/*
 * Supplies a LayoutInflater taken from the parent view's context for inflating line-stop-point
 * rows.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object LineStopPointInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}

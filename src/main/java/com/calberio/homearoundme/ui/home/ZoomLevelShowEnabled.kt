/*
 * Reports whether the clustering zoom-level flag, a boolean resource read through the context, is
 * set, checking it on every invocation.
 */
package com.calberio.homearoundme.ui.home

import android.content.Context
import com.calberio.core.R
import com.`is`.android.sharedextensions.hasFeatureFlag

internal class ZoomLevelShowEnabled(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = context.hasFeatureFlag(R.bool.pref_clustering_zoom_level)
}

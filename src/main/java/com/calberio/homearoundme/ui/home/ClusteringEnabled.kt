/*
 * Reports whether the map-cluster feature is on, checking the context's features again on every
 * invocation.
 */
package com.calberio.homearoundme.ui.home

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature

internal class ClusteringEnabled(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = context.hasFeature(Feature.HomeAroundMe.MapCluster)
}

package com.calberio.homearoundme.tools

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.repository.proximity.data.model.ProximityConfigContext

/**
 * The proximity configuration to ask the server for: the clustering one when the map clusters its
 * markers, the default one otherwise.
 */
fun Context.getProximityConfigContext(): ProximityConfigContext =
    if (hasFeature(this, Feature.HomeAroundMe.MapCluster)) ProximityConfigContext.CLUSTERING else ProximityConfigContext.DEFAULT

/**
 * The id of the drawable named [name], or null when the app has none.
 */
fun Context.tryGetResource(name: String): Int? =
    resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 }

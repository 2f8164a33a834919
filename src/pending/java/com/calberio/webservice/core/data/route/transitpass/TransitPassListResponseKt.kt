@file:JvmName("TransitPassListResponseKt")

package com.calberio.webservice.core.data.route.transitpass

import com.calberio.log.Timber
import com.calberio.model.route.transitpass.TransitPass
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.model.route.transitpass.TransitPasses

// Entries that fail to map are logged to Timber with their type and value, then skipped.
internal fun TransitPassResponse.toTransitPassSet() = TransitPassSet(
    name = name!!,
    informationLink = informationLink,
    level = level!!,
    display = display ?: false,
    categories = transitPassesClustering.mapNotNull { item ->
        runCatchingWithTimber(TransitPassResponse::class, item) { item.toTransitPassSet() }
    },
    items = transitPasses.mapNotNull { item ->
        runCatchingWithTimber(TransitPassItemResponse::class, item) { item.toTransitPass() }
    },
)

/**
 * A null id throws here; inside a set mapping that entry is logged and dropped.
 */
internal fun TransitPassItemResponse.toTransitPass() = TransitPass(
    id = id!!,
    activated = activated ?: false,
    name = name,
    informationLink = informationLink,
    operatorId = operatorId,
    mode = mode
)

/**
 * A null name or level in a top-level set throws straight out, since these calls are not wrapped.
 */
internal fun TransitPassListResponse.toTransitPasses() = TransitPasses(
    publicTransit = publicTransportPass?.toTransitPassSet(),
    msp = mspPass?.toTransitPassSet()
)

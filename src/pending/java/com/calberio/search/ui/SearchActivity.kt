package com.calberio.search.ui

import android.content.Intent

import com.calberio.search.data.place.model.SearchItem

/**
 * Builds the result Intent from the item's point; overridenName, when not null, replaces the point
 * name, all else comes from it.
 */
private fun SearchItem.toContractResult(overridenName: String? = null): Intent {
    val poi = toPoi()
    return Intent().apply {
        putExtra("name", overridenName ?: poi.name)
        putExtra("city", poi.city)
        putExtra("postalCode", poi.postalCode)
        putExtra("type", poi.type)
        putExtra("address", poi.address)
        putExtra("latitude", poi.latLng.latitude)
        putExtra("longitude", poi.latLng.longitude)
        putExtra("id", poi.id)
    }
}

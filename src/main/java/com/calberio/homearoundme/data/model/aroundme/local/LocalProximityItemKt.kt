@file:JvmName("LocalProximityItemKt")

package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.feature.interop.homearoundme.model.ProximityItem

/**
 * The brand is always null for plain local items.
 */
fun LocalItem.toProximityItem(address: Address): ProximityItem =
    LocalProximityItem(localItem = this, brand = null, address = address)

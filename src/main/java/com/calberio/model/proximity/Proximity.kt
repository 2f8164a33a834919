/*
 * Models a nearby result as either a place with its distance or a zone.
 */
package com.calberio.model.proximity

import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.zone.AroundMeZone

sealed class Proximity {
    data class ProximityPlace(val distance: Int, val place: Place) : Proximity()
    data class ProximityZone(val zone: AroundMeZone) : Proximity()
}

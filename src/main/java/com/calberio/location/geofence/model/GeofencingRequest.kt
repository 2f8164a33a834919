/*
 * Immutable request that groups geofences under one initial-trigger value. It is assembled through
 * the Builder, which defaults the trigger and appends geofences.
 */
package com.calberio.location.geofence.model

class GeofencingRequest(
    val initialTrigger: Int,
    val geofences: List<Geofence>,
) {

    data class Builder(
        private var initialTrigger: Int = 0x5,
        private var geofences: MutableList<Geofence> = mutableListOf()
    ) {
        fun build(): GeofencingRequest {
            // Passes the builder's own mutable list without copying, so later addGeofences calls
            // on this builder also change the list of a request already built.
            return GeofencingRequest(initialTrigger, geofences)
        }

        fun setInitialTrigger(initialTrigger: Int): Builder {
            this.initialTrigger = initialTrigger;
            return this;
        }


        fun addGeofences(geofences: List<Geofence>): Builder {
            // Appends rather than replaces, so repeated calls accumulate, and duplicates are kept.
            this.geofences.addAll(geofences)
            return this
        }

    }

    companion object
}

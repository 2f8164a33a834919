/*
 * Immutable latitude and longitude pair with value equality and readable text.
 */
package com.calberio.ktulu.core.model.location

data class LatLng(val latitude: Double, val longitude: Double) {
    override fun toString(): String {
        return "LatLng(latitude=$latitude, longitude=$longitude)"
    }
}

/*
 * Immutable description of one geofence, keyed by requestId, plus a fluent Builder that assembles
 * it. Every field except requestId is nullable and stays null unless set. The Builder sets the
 * location, radius, expiry, transition types and id, then build copies them into a new Geofence.
 * equals, hashCode and toString are written by hand over all eight fields, as a data class would
 * generate them.
 */
package com.calberio.location.geofence.model

import android.os.SystemClock

class Geofence(
    val requestId: String,
    val transitionTypes: Int? = null,
    val expirationDuration: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val radius: Float? = null,
    val notificationResponsiveness: Int? = null,
    val loiteringDelay: Int? = null,
) {

    /**
     * Mutable, single-threaded accumulator; each setter returns this so calls can be chained. No
     * setter exists for notificationResponsiveness or loiteringDelay, so geofences built here
     * always carry null in those two fields.
     */
    class Builder {
        private var requestId: String? = null
        private var transitionTypes: Int? = null
        private var latitude: Double? = null
        private var longitude: Double? = null
        private var radius: Float? = null
        private var notificationResponsiveness: Int? = null
        private var loiteringDelay: Int? = null
        private var expirationDuration: Long? = null


        fun build(): Geofence {
            // build throws NullPointerException if setRequestId was never called or was given
            // null; requestId is the only required value.
            val requestId = requestId!!
            val transitionTypes = transitionTypes
            val expirationDuration = expirationDuration
            val latitude = latitude
            val longitude = longitude
            val radius = radius
            val notificationResponsiveness = notificationResponsiveness
            val loiteringDelay = loiteringDelay
            return Geofence(
                requestId,
                transitionTypes,
                expirationDuration,
                latitude, longitude, radius,
                notificationResponsiveness,
                loiteringDelay
            )
        }

        /**
         * Latitude, longitude and radius are always set together, so a built geofence either has
         * all three or none.
         */
        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float): Builder {
            this.latitude = latitude
            this.longitude = longitude
            this.radius = radius
            return this
        }

        fun setExpirationDuration(expirationDuration: Long): Builder {
            // A negative duration means the geofence never expires
            if (expirationDuration < 0) {
                this.expirationDuration = -1L
            } else {
                // Stores an absolute deadline on the elapsedRealtime clock rather than the
                // relative duration. For example, 60000 passed when elapsedRealtime is 1000000
                // stores 1060000. Two builders given the same duration at different moments
                // therefore produce geofences that are not equal.
                this.expirationDuration = expirationDuration + SystemClock.elapsedRealtime()
            }

            return this
        }

        fun setRequestId(requestId: String?): Builder {
            this.requestId = requestId
            return this
        }

        fun setTransitionTypes(transitionTypes: Int): Builder {
            this.transitionTypes = transitionTypes
            return this
        }
    }

    companion object {}

    /**
     * Two geofences are equal only when all eight fields match, nulls included, so the same
     * requestId with different settings counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Geofence) return false

        if (requestId != other.requestId) return false
        if (transitionTypes != other.transitionTypes) return false
        if (expirationDuration != other.expirationDuration) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (radius != other.radius) return false
        if (notificationResponsiveness != other.notificationResponsiveness) return false
        if (loiteringDelay != other.loiteringDelay) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields equals compares, with 0 for a null,
     * which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + (transitionTypes?.hashCode() ?: 0)
        result = 31 * result + (expirationDuration?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + (notificationResponsiveness?.hashCode() ?: 0)
        result = 31 * result + (loiteringDelay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Geofence(requestId=$requestId, transitionTypes=$transitionTypes, expirationDuration=$expirationDuration, latitude=$latitude, longitude=$longitude, radius=$radius, notificationResponsiveness=$notificationResponsiveness, loiteringDelay=$loiteringDelay)"
    }
}

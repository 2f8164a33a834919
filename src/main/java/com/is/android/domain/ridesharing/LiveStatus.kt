package com.`is`.android.domain.ridesharing

/**
 * Status of a live on-demand journey as the server sends it; constant names must equal the
 * server's status strings, since they are looked up with valueOf.
 */
enum class LiveStatus {
    VEHICLE_INCOMING,
    UNKNOWN,
}

package com.`is`.android.domain.ridesharing

/**
 * Which way a user journey goes; the names are the server's tripKind strings (read with valueOf).
 */
enum class TripKind {
    OUTWARD,
    RETURN,
}

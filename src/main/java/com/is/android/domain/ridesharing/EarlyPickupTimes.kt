/*
 * Holds two strings, from and to, without parsing or validating them.
 */
package com.`is`.android.domain.ridesharing

data class EarlyPickupTimes(
    val from: String,
    val to: String
)

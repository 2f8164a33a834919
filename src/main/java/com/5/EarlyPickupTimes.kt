package com.`5`

/**
 * from and to are plain strings; nothing here checks their format or order.
 */
data class EarlyPickupTimes(
    val from: String,
    val to: String
)

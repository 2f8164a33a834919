/*
 * One subscription listed on a SubscriberResponse, with its id, status and type.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class Subscription(
    val id: String,
    val status: String,
    val type: String
)

/*
 * Subscriber record in a sync reply: its id, media and subscriptions.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class SubscriberResponse(
    val id: String,
    val media: Media,
    val subscriptions: List<Subscription>
)

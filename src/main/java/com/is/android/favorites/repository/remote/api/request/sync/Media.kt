/*
 * Describes the media in a SubscriberResponse by device, id and type.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class Media(
    val device: String,
    val id: String,
    val type: String
)

package com.calberio.messaging

/**
 * The push messaging service: the device's token and the topics it listens to.
 */
interface Messaging {

    /** The device's push token; null when it cannot be had. */
    suspend fun getToken(): String?

    fun subscribeToTopic(topic: String)

    fun unsubscribeFromTopic(topic: String)
}

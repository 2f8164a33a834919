/*
 * Wraps SytralAlertingService calls for alert subscriptions and push-device registration, running
 * each one on Dispatchers.IO and returning a Kotlin Result. Subscription changes are sent against
 * every media type through defaultAllMedias. Device calls instead send a single ANDROID push media
 * that carries the token. Calls routed through bodyOrError take their Result from it, while
 * updateSubscriptions and deleteSubscriptions use runCatching, so their Result wraps the service's
 * raw return value and fails only when an exception is thrown.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SytralAlertingRepository(private val service: SytralAlertingService) {

    suspend fun getSubscriptions(): Result<SubscriptionResponse> {
        return withContext(Dispatchers.IO) {
            service.getSubscriptions().bodyOrError()
        }
    }

    suspend fun updateSubscriptions(bodies: List<SubscriptionBody>) = runCatching {
        withContext(Dispatchers.IO) {
            val body = SubscriptionUpdateBody(
                    media = defaultAllMedias,
                    subscriptions = bodies
            )
            service.updateSubscription(body)
        }
    }

    /**
     * Each line id becomes one SubscriptionBody.deleteLine entry, so ["A", "B"] yields two
     * entries, and an empty list sends an empty subscriptions list.
     */
    suspend fun deleteSubscriptions(whichLines: List<String>) = runCatching {
        withContext(Dispatchers.IO) {
            val body = SubscriptionUpdateBody(
                    media = defaultAllMedias,
                    subscriptions = whichLines.map { SubscriptionBody.deleteLine(it) }
            )
            service.deleteSubscriptions(body)
        }
    }

    /**
     * The token, even when null, is passed straight through as the push media id without any
     * check.
     */
    suspend fun registerNewDevice(token: String?): Result<AlertingSubscribersResponse> {
        val body = SubscriptionRegisterBody(
                media = AlertingMedia(
                        type = AlertingMedia.Type.PUSH,
                        id = token,
                        device = "ANDROID"
                )
        )
        return withContext(Dispatchers.IO) {
            service.registerNewDevice(body).bodyOrError()
        }
    }

    /**
     * The push entry carries newToken as id and oldToken as deprecatedId, so both tokens travel in
     * one media entry. EMAIL and SMS entries are sent with no id.
     */
    suspend fun updateDevice(oldToken: String?, newToken: String?): Result<AlertingSubscribersResponse> {
        val medias = listOf(
                AlertingMedia(
                        type = AlertingMedia.Type.PUSH,
                        id = newToken,
                        device = "ANDROID",
                        deprecatedId = oldToken
                ),
                AlertingMedia(type = AlertingMedia.Type.EMAIL),
                AlertingMedia(type = AlertingMedia.Type.SMS)
        )
        val body = SubscriptionUpdateBody(media = medias)
        return withContext(Dispatchers.IO) {
            service.updateDevice(body).bodyOrError()
        }
    }

    /**
     * Builds the same single push media body as registerNewDevice, but for the given non-null
     * token.
     */
    suspend fun unregisterDevice(token: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val body = SubscriptionRegisterBody(
                    media = AlertingMedia(
                            type = AlertingMedia.Type.PUSH,
                            id = token,
                            device = "ANDROID"
                    )
            )
            service.unregisterDevice(body).bodyOrError()
        }
    }

    /**
     * The media a subscription change applies to: every kind of media, with no contact point of its own.
     */
    private val defaultAllMedias = listOf(
        AlertingMedia(type = AlertingMedia.Type.PUSH),
        AlertingMedia(type = AlertingMedia.Type.EMAIL),
        AlertingMedia(type = AlertingMedia.Type.SMS)
    )
}

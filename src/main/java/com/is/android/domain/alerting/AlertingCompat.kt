/*
 * Puts static, Java-callable entry points in front of AlertingManager. Each one first checks that
 * alerting is enabled; if it is not, it returns a neutral value (false, null or an empty list) or
 * does nothing. Reads go straight to the manager's subscription state for the subscriber and its
 * lines. Writes branch on NetworkIds.isStif(): there, line subscriptions carry lists of
 * AlertingSchedule time slots, while other networks add, update or remove whole lines with no
 * schedules. Results come back through optional success and failure lambdas, and the two suspend
 * functions turn those callbacks into Result values.
 */
package com.`is`.android.domain.alerting

import android.content.Context
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.alerting.LineSubscriptionsStatus
import com.calberio.instantbase.model.alerting.AlertingLineSchedules
import com.calberio.instantbase.model.alerting.AlertingRequestBody
import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.instantbase.model.alerting.AlertingSubscription
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.domain.network.NetworkIds
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AlertingCompat {

    @JvmStatic
    fun hasSubscribed(): Boolean {
        // getInstance() is only called once the enabled check passes, so a disabled setup never
        // touches the singleton here.
        return if (AlertingManager.isAlertingEnabled()) AlertingManager.getInstance().hasSubscribed() else false
    }

    @JvmStatic
    fun hasSubscribed(appContext: Context): Boolean {
        // Same as the overload above, but the enabled check uses the given context instead of the
        // default one.
        return if (AlertingManager.isAlertingEnabled(appContext)) AlertingManager.getInstance().hasSubscribed() else false
    }

    @JvmStatic
    fun hasAlertingOrStifMonitoringEnabled(): Boolean {
        return AlertingManager.isAlertingEnabled()
    }

    @JvmStatic
    fun hasTimeSlotAlertingEnabled(): Boolean {
        return AlertingManager.isTimeSlotAlertingEnabled()
    }

    @JvmStatic
    fun hasAlertingOrStifMonitoringEnabledForLines(): Boolean {
        return AlertingManager.isLinesAlertingEnabled()
    }

    @JvmStatic
    fun hasAlertDisruption(): Boolean {
        // Reads the flag from ISApp.appContext and skips the alerting enabled check, unlike the
        // other members.
        return Parameters.hasAlertDisruption(ISApp.appContext)
    }

    /**
     * When alerting is disabled this returns null, the same value an unsubscribed user would get,
     * so callers cannot tell the two cases apart.
     */
    @get:JvmStatic
    val subscriberId: String?
        get() = if (AlertingManager.isAlertingEnabled()) AlertingManager.getInstance().subscriberId else null

    @JvmStatic
    fun getSubscriptionsOrInitSubscriber(
        successCallback: ((response: AlertingSubscriberResponse) -> Unit)? = null
    ) {
        Timber.d("getSubscriptionsOrInitSubscriber ${AlertingManager.isAlertingEnabled()}")
        // When alerting is disabled, successCallback is never invoked, so callers must not wait on
        // it.
        if (AlertingManager.isAlertingEnabled()) {
            AlertingManager.getInstance().getSubscriptionsOrAddSubscriber(successCallback)
        }
    }

    @JvmStatic
    fun fetchSubscriptions(
        successCallback: ((response: AlertingSubscriberResponse) -> Unit)? = null,
        failureCallback: ((exception: Exception?) -> Unit)? = null
    ) {
        if (AlertingManager.isAlertingEnabled()) {
            // Outcomes: a successful response with a body goes to successCallback. A successful
            // response with a null body gives NoDataException. An error status gives an Exception
            // with the HTTP message. A transport failure gives an Exception carrying only the
            // throwable's message, without it as a cause. When alerting is disabled, neither
            // callback fires.
            alertingManager.getSubscriptions(object : Callback<AlertingSubscriberResponse> {
                override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            successCallback?.invoke(it)
                        } ?: failureCallback?.invoke(NoDataException())
                    } else {
                        failureCallback?.invoke(Exception(response.message()))
                    }
                }

                override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                    failureCallback?.invoke(Exception(t.message))
                }
            })
        }
    }

    @get:JvmStatic
    val cachedSubscriptionsLines: List<Line>
        get() = if (AlertingManager.isAlertingEnabled()) AlertingManager.getInstance().getSubscriptionsLines() else emptyList()

    @JvmStatic
    fun getCachedSubscriptionsSchedulesForLine(id: String): AlertingLineSchedules? {
        // Returns null both when alerting is disabled and when the manager has nothing for this
        // line id.
        return if (AlertingManager.isAlertingEnabled()) AlertingManager.getInstance().getSubscriptionsSchedulesForLine(id) else null
    }

    @get:JvmStatic
    val cachedSubscriptionsLineSchedules: List<AlertingLineSchedules>
        get() = if (AlertingManager.isAlertingEnabled()) AlertingManager.getInstance().getSubscriptionsLineSchedules() else emptyList()

    @JvmStatic
    fun toggleLinesSubscriptionsStatus(enabled: Boolean, successCallback: (() -> Unit)? = null, failureCallback: ((exception: Exception?) -> Unit)? = null) {
        if (AlertingManager.isAlertingEnabled()) {
            // Applies one status to all line subscriptions, mapping true to ENABLED and false to
            // DISABLED.
            AlertingManager.getInstance().toggleLinesSubscriptionsStatus(if (enabled) AlertingSubscription.Status.ENABLED else AlertingSubscription.Status.DISABLED, successCallback = successCallback, failureCallback = failureCallback)
        }
    }

    @JvmStatic
    fun isLineSubscribedForAlerting(lineId: String): Boolean {
        return if (AlertingManager.isAlertingEnabled()) AlertingManager.getInstance().isLineSubscribedForAlerting(lineId) else false
    }

    @JvmStatic
    fun removeSubscriptionForLineId(lineId: String, schedule: AlertingSchedule? = null, successCallback: ((status: LineSubscriptionsStatus) -> Unit)? = null, failureCallback: ((exception: Exception?) -> Unit)? = null) {
        if (AlertingManager.isAlertingEnabled()) {
            // On STIF, a line can hold several time slots, so removing one slot may only shrink
            // the list instead of removing the line.
            if (NetworkIds.isStif()) {
                val schedules = alertingManager.getSubscriptionsSchedulesForLine(lineId)?.schedules?.toMutableList()
                // A missing entry counts as zero schedules. With no slot given, or at most one
                // slot left, the whole line is removed and the caller gets
                // LineSubscriptionsStatus.None.
                if (schedule == null || (schedules?.size ?: 0) <= 1) {
                    alertingManager.removeSubscriptionsForLineId(lineId, { successCallback?.invoke(LineSubscriptionsStatus.None) }, failureCallback)
                } else {
                    // Slots are matched on startTime and endTime only, and every match is dropped.
                    // Example: given [08:00-09:00, 17:00-18:00] and the 08:00-09:00 slot, the
                    // update sends [17:00-18:00] and reports Active. If nothing matches, the
                    // unchanged list is still sent.
                    schedules?.removeAll { it.startTime == schedule.startTime && it.endTime == schedule.endTime }
                    alertingManager.updateSubscriptionsForLine(lineId, AlertingRequestBodySubscription(schedules = schedules), { successCallback?.invoke(LineSubscriptionsStatus.Active) }, failureCallback)
                }
            } else {
                alertingManager.removeSubscriptionsForLineId(lineId, { successCallback?.invoke(LineSubscriptionsStatus.None) }, failureCallback)
            }
        }
    }

    /**
     * A getter rather than a stored value, so every use fetches AlertingManager.getInstance()
     * again.
     */
    private val alertingManager: AlertingManager
        get() = AlertingManager.getInstance()

    @JvmStatic
    fun addSubscriptionForLine(line: Line, schedule: AlertingSchedule? = null, addSubscriptionOnly: Boolean = false, successCallback: (() -> Unit)? = null, failureCallback: ((exception: Exception?) -> Unit)? = null) {
        if (AlertingManager.isAlertingEnabled()) {
            if (NetworkIds.isStif()) {
                val schedules = alertingManager.getSubscriptionsSchedulesForLine(line.id)?.schedules
                // An add is made when the line has no slots yet or when the caller forces it. The
                // body holds the given slot, or, with none given, a default morning slot and a
                // default afternoon slot.
                if (schedules.isNullOrEmpty() || addSubscriptionOnly) {
                    //is not subscribed yet or add only needed
                    alertingManager.addSubscriptionsForLine(line, AlertingRequestBodySubscription(schedules = schedule?.let(::listOf) ?: listOf(AlertingSchedule().apply { setDefaultValuesMorning() }, AlertingSchedule().apply { setDefaultValuesAfternoon() })), successCallback, failureCallback)
                } else {
                    //alrealy subscribed but a new schedule is added
                    alertingManager.updateSubscriptionsForLine(line.id, schedule?.let { AlertingRequestBodySubscription(schedules = listOf(it) + schedules) }, successCallback, failureCallback)
                }
            } else {
                // Outside STIF, the line is added with no schedule body.
                alertingManager.addSubscriptionsForLine(line, successCallback = successCallback, failureCallback = failureCallback)
            }
        }
    }

    @JvmStatic
    fun updateSubscriptionForLine(line: Line, schedules: List<AlertingSchedule>? = null, successCallback: (() -> Unit)? = null, failureCallback: ((exception: Exception?) -> Unit)? = null) {
        if (AlertingManager.isAlertingEnabled()) {
            if (NetworkIds.isStif()) {
                // A null schedules list is passed on as a null body, not as an empty schedule
                // list.
                alertingManager.updateSubscriptionsForLine(line.id, schedules?.let { AlertingRequestBodySubscription(schedules = it) }, successCallback, failureCallback)
            } else {
                alertingManager.updateSubscriptionsForLine(line.id, successCallback = successCallback, failureCallback = failureCallback)
            }
        }
    }

    @JvmStatic
    fun updateSubscriber(refreshedToken: String) {
        if (AlertingManager.isAlertingEnabled()) {
            // Sends the refreshed token with no callback, so the caller learns nothing about the
            // result.
            alertingManager.updateSubscriber(refreshedToken, null)
        }
    }

    @JvmStatic
    fun deleteSubscriber(successCallback: (() -> Unit)? = null, failureCallback: ((exception: Exception?) -> Unit)? = null) {
        // When alerting is disabled or nothing was subscribed, there is nothing to delete, and
        // this is reported as success at once.
        if (AlertingManager.isAlertingEnabled() && alertingManager.hasSubscribed()) {
            alertingManager.deleteSubscriber(successCallback, failureCallback)
        } else {
            successCallback?.invoke()
        }
    }

    @JvmStatic
    fun toggleLineSubscriptionsStatus(
        lineId: String,
        enabled: Boolean,
        schedules: List<AlertingSchedule>? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((exception: Exception?) -> Unit)? = null
    ) {
        if (AlertingManager.isAlertingEnabled()) {
            // Builds a one-entry request for this line. The enable flag only selects the ENABLE or
            // DISABLE action, while status is always sent as ENABLED and type as LINE.
            alertingManager.toggleLinesSubscriptionsStatus(
                requestBody = AlertingRequestBody(
                    subscriptions = listOf(
                        AlertingRequestBodySubscription(
                            id = lineId,
                            action = if (enabled) AlertingSubscription.Action.ENABLE else AlertingSubscription.Action.DISABLE,
                            type = AlertingSubscription.Type.LINE,
                            status = AlertingSubscription.Status.ENABLED,
                            schedules = schedules
                        )
                    )
                ),
                successCallback = successCallback,
                failureCallback = failureCallback
            )
        }
    }

    /**
     * Unlike fetchSubscriptions, which stays silent when alerting is disabled, this resumes at
     * once with an error; without that, the coroutine would stay suspended. A null exception from
     * the failure path is replaced with a plain Exception.
     */
    suspend fun getSubscriptions(): Result<AlertingSubscriberResponse> = suspendCancellableCoroutine { continuation ->
        if (!AlertingManager.isAlertingEnabled()) {
            continuation.resume(Result.error(Exception()), null)
            return@suspendCancellableCoroutine
        }
        fetchSubscriptions(
            successCallback = {
                continuation.resume(Result.success(it), null)
            },
            failureCallback = {
                continuation.resume(Result.error(it ?: Exception()), null)
            }
        )
    }

    /**
     * Uses the callback overload, which itself calls successCallback at once when alerting is
     * disabled or nothing was subscribed, so this case resumes right away with success.
     */
    suspend fun deleteSubscriber(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        deleteSubscriber(
            successCallback = {
                continuation.resume(Result.success(Unit), null)
            },
            failureCallback = {
                continuation.resume(Result.error(it ?: Exception()), null)
            }
        )
    }
}

/*
 * Wraps the statically reached AlertingCompat in an instance that implements
 * AlertingCompatInterop, so callers can be handed an object instead of calling AlertingCompat
 * directly. Every member passes its arguments through unchanged and returns AlertingCompat's
 * result, so the class keeps no state of its own. Cached subscriptions, line schedules and the
 * subscriber id are read from AlertingCompat at call time. Two calling styles sit side by side:
 * suspend calls that return a value or a Result, and calls that report through nullable success
 * and failure lambdas.
 */
package com.`is`.android.domain.alerting

import android.content.Context
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.alerting.AlertingCompatInterop
import com.calberio.feature.interop.instantbase.alerting.LineSubscriptionsStatus
import com.calberio.instantbase.model.alerting.AlertingLineSchedules
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.instantbase.model.line.Line

class AlertingCompatInjectable : AlertingCompatInterop {
    /**
     * The return type is inferred from AlertingCompat.getSubscriptions, so changing that signature
     * silently changes this one too.
     */
    suspend fun getSubscriptions() = AlertingCompat.getSubscriptions()

    fun getCachedSubscriptionsSchedulesForLine(id: String): AlertingLineSchedules? =
        AlertingCompat.getCachedSubscriptionsSchedulesForLine(id)

    /**
     * This is the interop override and reports through a Result; the overload of the same name at
     * the end of the class reports through lambdas instead.
     */
    override suspend fun deleteSubscriber(): Result<Unit> = AlertingCompat.deleteSubscriber()

    fun fetchSubscriptions(
        successCallback: ((AlertingSubscriberResponse?) -> Unit)?,
        failureCallback: ((Exception?) -> Unit)?
    ) = AlertingCompat.fetchSubscriptions(successCallback, failureCallback)

    fun removeSubscriptionForLineId(
        lineId: String,
        schedule: AlertingSchedule?,
        successCallback: ((LineSubscriptionsStatus?) -> Unit)?,
        failureCallback: ((Exception?) -> Unit)?
    ) = AlertingCompat.removeSubscriptionForLineId(lineId, schedule, successCallback, failureCallback)

    fun hasAlertDisruption(): Boolean = AlertingCompat.hasAlertDisruption()

    fun hasTimeSlotAlertingEnabled(): Boolean = AlertingCompat.hasTimeSlotAlertingEnabled()

    fun toggleLineSubscriptionsStatus(
        lineId: String,
        enabled: Boolean,
        schedules: List<AlertingSchedule>?,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception?) -> Unit)?
    ) = AlertingCompat.toggleLineSubscriptionsStatus(lineId, enabled, schedules, successCallback, failureCallback)

    fun updateSubscriptionForLine(
        line: Line,
        schedules: MutableList<AlertingSchedule>?,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception?) -> Unit)?
    ) = AlertingCompat.updateSubscriptionForLine(line, schedules, successCallback, failureCallback)

    fun getSubscriptionsOrInitSubscriber(successCallback: ((AlertingSubscriberResponse?) -> Unit)?) =
        AlertingCompat.getSubscriptionsOrInitSubscriber(successCallback)

    fun addSubscriptionForLine(
        line: Line,
        schedule: AlertingSchedule?,
        addSubscriptionOnly: Boolean,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception?) -> Unit)?
    ) = AlertingCompat.addSubscriptionForLine(line, schedule, addSubscriptionOnly, successCallback, failureCallback)

    /**
     * A null from AlertingCompat is passed straight through, so callers must handle it.
     */
    fun getCachedSubscriptionsLineSchedules(): List<AlertingLineSchedules>? =
        AlertingCompat.cachedSubscriptionsLineSchedules

    fun getCachedSubscriptionsLines(): List<Line>? =
        AlertingCompat.cachedSubscriptionsLines

    fun updateSubscriber(refreshedToken: String) = AlertingCompat.updateSubscriber(refreshedToken)

    /**
     * This overload takes a Context; the one below forwards to the AlertingCompat overload without
     * one.
     */
    fun hasSubscribed(appContext: Context): Boolean = AlertingCompat.hasSubscribed(appContext)

    fun hasSubscribed(): Boolean = AlertingCompat.hasSubscribed()

    fun hasAlertingOrStifMonitoringEnabled(): Boolean = AlertingCompat.hasAlertingOrStifMonitoringEnabled()

    fun hasAlertingOrStifMonitoringEnabledForLines(): Boolean = AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()

    fun isLineSubscribedForAlerting(lineId: String): Boolean = AlertingCompat.isLineSubscribedForAlerting(lineId)

    fun toggleLinesSubscriptionsStatus(
        enabled: Boolean,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception?) -> Unit)?
    ) = AlertingCompat.toggleLinesSubscriptionsStatus(enabled, successCallback, failureCallback)

    /**
     * This interop override exposes AlertingCompat.subscriberId and returns null as is.
     */
    override fun getSubscriberId(): String? = AlertingCompat.subscriberId

    fun deleteSubscriber(
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception?) -> Unit)?
    ) = AlertingCompat.deleteSubscriber(successCallback, failureCallback)
}

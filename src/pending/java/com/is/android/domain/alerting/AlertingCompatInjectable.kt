package com.`is`.android.domain.alerting

import android.content.Context
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.alerting.AlertingCompatInterop
import com.calberio.feature.interop.instantbase.alerting.LineSubscriptionsStatus
import com.calberio.instantbase.model.alerting.AlertingLineSchedules
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.instantbase.model.line.Line

/**
 * Stateless adapter that exposes AlertingCompat through the AlertingCompatInterop interface; every
 * member forwards its arguments unchanged, so behaviour on null callbacks, empty lists or failures
 * is whatever AlertingCompat does.
 */
class AlertingCompatInjectable : AlertingCompatInterop {
    override suspend fun getSubscriptions() = AlertingCompat.getSubscriptions()

    /**
     * Reads only from AlertingCompat's cache and may return null; fetchSubscriptions is the call
     * that requests fresh data.
     */
    override fun getCachedSubscriptionsSchedulesForLine(id: String): AlertingLineSchedules? =
        AlertingCompat.getCachedSubscriptionsSchedulesForLine(id)

    /**
     * Suspend form of deleteSubscriber, kept alongside the callback overload further down so
     * coroutine and callback callers share one AlertingCompat implementation.
     */
    override suspend fun deleteSubscriber(): Result<Unit> = AlertingCompat.deleteSubscriber()

    override fun fetchSubscriptions(
        successCallback: ((AlertingSubscriberResponse?) -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) = AlertingCompat.fetchSubscriptions(successCallback, failureCallback)

    override fun removeSubscriptionForLineId(
        lineId: String,
        schedule: AlertingSchedule?,
        successCallback: ((LineSubscriptionsStatus?) -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) = AlertingCompat.removeSubscriptionForLineId(lineId, schedule, successCallback, failureCallback)

    override fun hasAlertDisruption(): Boolean = AlertingCompat.hasAlertDisruption()

    override fun hasTimeSlotAlertingEnabled(): Boolean = AlertingCompat.hasTimeSlotAlertingEnabled()

    /**
     * schedules is passed through as the same nullable mutable list, so changes AlertingCompat
     * makes to it are visible to the caller.
     */
    override fun toggleLineSubscriptionsStatus(
        lineId: String,
        enabled: Boolean,
        schedules: MutableList<AlertingSchedule?>?,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) = AlertingCompat.toggleLineSubscriptionsStatus(lineId, enabled, schedules, successCallback, failureCallback)

    override fun updateSubscriptionForLine(
        line: Line,
        schedules: MutableList<AlertingSchedule>?,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) = AlertingCompat.updateSubscriptionForLine(line, schedules, successCallback, failureCallback)

    override fun getSubscriptionsOrInitSubscriber(successCallback: ((AlertingSubscriberResponse?) -> Unit)?) =
        AlertingCompat.getSubscriptionsOrInitSubscriber(successCallback)

    /**
     * Unlike the other members, this one overrides nothing, so callers holding only an
     * AlertingCompatInterop reference cannot reach it and must use this concrete class.
     */
    fun addSubscriptionForLine(
        line: Line,
        schedule: AlertingSchedule?,
        addSubscriptionOnly: Boolean,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) = AlertingCompat.addSubscriptionForLine(line, schedule, addSubscriptionOnly, successCallback, failureCallback)

    override fun getCachedSubscriptionsLineSchedules(): MutableList<AlertingLineSchedules>? =
        AlertingCompat.getCachedSubscriptionsLineSchedules()

    override fun getCachedSubscriptionsLines(): MutableList<Line>? =
        AlertingCompat.getCachedSubscriptionsLines()

    override fun updateSubscriber(refreshedToken: String) = AlertingCompat.updateSubscriber(refreshedToken)

    /**
     * Two hasSubscribed overloads exist, one taking a Context and one without, each forwarding to
     * the matching AlertingCompat overload.
     */
    override fun hasSubscribed(appContext: Context): Boolean = AlertingCompat.hasSubscribed(appContext)

    override fun hasSubscribed(): Boolean = AlertingCompat.hasSubscribed()

    override fun hasAlertingOrStifMonitoringEnabled(): Boolean = AlertingCompat.hasAlertingOrStifMonitoringEnabled()

    override fun hasAlertingOrStifMonitoringEnabledForLines(): Boolean = AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()

    override fun isLineSubscribedForAlerting(lineId: String): Boolean = AlertingCompat.isLineSubscribedForAlerting(lineId)

    override fun toggleLinesSubscriptionsStatus(
        enabled: Boolean,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) = AlertingCompat.toggleLinesSubscriptionsStatus(enabled, successCallback, failureCallback)

    override fun getSubscriberId(): String? = AlertingCompat.getSubscriberId()

    /**
     * Callback form of deleteSubscriber; the suspend overload above reports the outcome as a
     * Result instead, and both forward to AlertingCompat.
     */
    override fun deleteSubscriber(
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) = AlertingCompat.deleteSubscriber(successCallback, failureCallback)
}

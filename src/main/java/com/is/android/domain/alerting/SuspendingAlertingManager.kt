/*
 * Turns the alerting manager's callback-style calls into suspend functions that return a Result.
 * Each bridged call switches to Dispatchers.IO, suspends with suspendCoroutine, and resumes when
 * the manager invokes the success or failure lambda, or the Retrofit Callback built by
 * callbackResumer. A null failure error becomes a bare Exception. Plain getters, createSubscriber
 * and getSubscriptionsOrAddSubscriber pass straight through to the manager with no dispatcher
 * switch and no Result wrapping.
 */
package com.`is`.android.domain.alerting

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.alerting.SuspendingAlertingManagerInjectable
import com.calberio.instantbase.model.SubNetwork
import com.calberio.instantbase.model.alerting.AlertingLineSchedules
import com.calberio.instantbase.model.alerting.AlertingRequestBody
import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.instantbase.model.alerting.AlertingSubscription
import com.calberio.instantbase.model.line.Line
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Suspending façade of the [AlertingManager] API.
 *
 * It does NOT implement OnNetworkConfReadyListener, so this manager [SuspendingAlertingManager]
 * does NOT encapsulate, cache or manipulate any internal data.
 *
 * Every call is delegated to the underlying [AlertingManager]; the callback based calls
 * are suspending, wrapped in a [Result] and performed on Dispatchers.IO.
 */
internal class SuspendingAlertingManager(private val manager: AlertingManager): SuspendingAlertingManagerInjectable {

    /**
     * Answers synchronously on the caller's thread from whatever state the manager holds at that
     * moment.
     */
    override fun isLineSubscribedForAlerting(lineId: String): Boolean = manager.isLineSubscribedForAlerting(lineId)
    /**
     * Entries are sent one at a time, each awaited before the next starts, and every entry is
     * still sent after an earlier one fails.
     */
    suspend fun addSubscriptionsForLines(entries: List<Pair<String, AlertingRequestBodySubscription>>): Result<Unit> = withContext(Dispatchers.IO) {
        // For per-line outcomes Success, Error(A), Error(B) the fold keeps Error(A), and for
        // Success, Success it returns the second Success.
        val result = entries.map { (lineId: String, requestBody: AlertingRequestBodySubscription) ->
            addSubscriptionsForLine(lineId, requestBody)
        }
        // Keep the first result in error; otherwise the last one, or a success when there is none
        result
            .fold(Result.success(Unit)) { acc, item -> if (acc is Result.Error) acc else item }
    }

    /**
     * A null requestBody is handed to the manager as is, and a null error from the failure
     * callback becomes an Exception with no message.
     */
    override suspend fun addSubscriptionsForLine(lineId: String, requestBody: AlertingRequestBodySubscription?): Result<Unit> =
        withContext(Dispatchers.IO) {
            // suspendCoroutine ignores cancellation, so the coroutine stays suspended until the
            // manager calls one of the two lambdas, and a second call would throw
            // IllegalStateException.
            suspendCoroutine { continuation ->
                manager.addSubscriptionsForLine(
                    lineId = lineId,
                    requestBody = requestBody,
                    successCallback = { continuation.resume(Result.Success(Unit)) },
                    failureCallback = { error -> continuation.resume(Result.error(error ?: Exception())) }
                )
            }
        }

    /**
     * Bridges a Retrofit callback to a suspended coroutine: a successful response with a body
     * becomes a success holding it, a non-2xx or bodiless response or a failure becomes an error.
     */
    fun <T : Any> Continuation<Result<T>>.callbackResumer(): Callback<T> = object : Callback<T> {
        // Runs for any HTTP status the server returns, so error statuses arrive here rather than
        // in onFailure.
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A successful response with a body resumes with a success; a non-2xx response or a
            // null body resumes with an error.
            val body = response.body()
            if (response.isSuccessful && body != null) {
                this@callbackResumer.resume(Result.success(body))
            } else {
                // The error carries only the status code, so a 404 response gives an Exception
                // whose message is "HTTP 404" and the error body is dropped.
                this@callbackResumer.resume(Result.error(Exception("HTTP ${response.code()}")))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Network or conversion failures pass the original Throwable through unchanged.
            this@callbackResumer.resume(Result.error(t))
        }
    }

    /**
     * Delegates without a Result wrapper, so any exception thrown by the manager reaches the
     * caller directly.
     */
    suspend fun createSubscriber(): String = manager.createSubscriber()

    /**
     * Uses the same bridging as the other callback calls: success resumes with Success(Unit), and
     * failure resumes with the error or a bare Exception.
     */
    suspend fun deleteSubscriber(): Result<Unit> =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                manager.deleteSubscriber(
                    successCallback = { continuation.resume(Result.Success(Unit)) },
                    failureCallback = { error -> continuation.resume(Result.error(error ?: Exception())) }
                )
            }
        }

    /**
     * Reads the manager property on each call, so its value can change after createSubscriber,
     * updateSubscriber or deleteSubscriber.
     */
    fun getSubscriberId(): String? = manager.subscriberId

    /**
     * The manager receives a Callback from callbackResumer, so the outcome follows that bridge's
     * success and error rules.
     */
    override suspend fun getSubscriptions(): Result<AlertingSubscriberResponse> =
        withContext(Dispatchers.IO) {
            suspendCoroutine {
                manager.getSubscriptions(it.callbackResumer())
            }
        }

    /**
     * These readers run on the calling thread and return the manager's results unchanged.
     */
    fun getSubscriptionsLineSchedules(): List<AlertingLineSchedules> = manager.getSubscriptionsLineSchedules()
    fun getSubscriptionsLines(): List<Line> = manager.getSubscriptionsLines()
    /**
     * Suspends inside the manager itself, so failures are not turned into a Result here.
     */
    suspend fun getSubscriptionsOrAddSubscriber(): AlertingSubscriberResponse? = manager.getSubscriptionsOrAddSubscriber()
    fun getSubscriptionsSchedulesForLine(id: String): AlertingLineSchedules? = manager.getSubscriptionsSchedulesForLine(id)
    fun hasSubscribed(): Boolean = manager.hasSubscribed()

    /**
     * Reports only success or failure, and a null error becomes a bare Exception.
     */
    override suspend fun removeSubscriptionsForLineId(lineId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                manager.removeSubscriptionsForLineId(
                    lineId = lineId,
                    successCallback = { continuation.resume(Result.Success(Unit)) },
                    failureCallback = { error -> continuation.resume(Result.error(error ?: Exception())) }
                )
            }
        }

    /**
     * The status and body are forwarded unchanged, and the manager decides what the toggle sends.
     */
    suspend fun toggleLinesSubscriptionsStatus(status: AlertingSubscription.Status, requestBody: AlertingRequestBody): Result<Unit> =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                manager.toggleLinesSubscriptionsStatus(
                    status = status,
                    requestBody = requestBody,
                    successCallback = { continuation.resume(Result.Success(Unit)) },
                    failureCallback = { error -> continuation.resume(Result.error(error ?: Exception())) }
                )
            }
        }

    /**
     * Completes with Success(Unit) only after the manager reports success for the whole list.
     */
    suspend fun updateSubNetworks(newSubNetworkList: List<SubNetwork>): Result<Unit> =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                manager.updateSubNetworks(
                    newSubNetworkList = newSubNetworkList,
                    successCallback = { continuation.resume(Result.Success(Unit)) },
                    failureCallback = { error -> continuation.resume(Result.error(error ?: Exception())) }
                )
            }
        }

    /**
     * The device token and custom subscriber id are passed positionally in that order.
     */
    suspend fun updateSubscriber(deviceToken: String, customSubscriberId: String): Result<AlertingSubscriberResponse> =
        withContext(Dispatchers.IO) {
            suspendCoroutine {
                // Same bridging as getSubscriptions; a null subscriber response body resumes
                // with an error.
                manager.updateSubscriber(deviceToken, customSubscriberId, it.callbackResumer())
            }
        }

    /**
     * Unlike addSubscriptionsForLine, requestBody is non-null here, while failures map to a Result
     * the same way.
     */
    override suspend fun updateSubscriptionsForLine(lineId: String, requestBody: AlertingRequestBodySubscription): Result<Unit> =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                manager.updateSubscriptionsForLine(
                    lineId = lineId,
                    requestBody = requestBody,
                    successCallback = { continuation.resume(Result.Success(Unit)) },
                    failureCallback = { error -> continuation.resume(Result.error(error ?: Exception())) }
                )
            }
        }
}

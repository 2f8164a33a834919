/*
 * Fetches transit disruption data from a Retrofit service held by Contents and turns each
 * callback-based call into a suspend function with suspendCoroutine. Every request is scoped to
 * the network id read from AppNetworkManager at call time. The single-disruption and line-filtered
 * lookups log failures and fall back to null or an empty list. The general and line-wide lookups
 * rethrow transport failures to the caller but report HTTP errors or missing bodies as a
 * successful empty list.
 */
package com.`is`.android.data.disruptions

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.domain.DisruptionsResponse
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.NotificationDisruption
import com.`is`.android.domain.network.NetworkIds
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state of its own; each call reads the current network from appNetworkManager, so
 * switching networks between calls changes which network is queried.
 */
class DisruptionRepository(private val content: Contents, private val appNetworkManager: AppNetworkManager) {

    /**
     * Resolves to null on transport failure, HTTP error or empty body alike, so callers cannot
     * tell those cases apart. suspendCoroutine does not react to cancellation, so the caller stays
     * suspended until one of the callbacks below resumes it.
     */
    suspend fun callDetailedDisruption(id: String): LinesDisruption? = suspendCoroutine { continuation ->
        if (NetworkIds.isStif()) {
            content.instantServicev3.monitoringDetail(appNetworkManager.network.id, id).enqueue(object : Callback<NotificationDisruption> {
                override fun onFailure(call: Call<NotificationDisruption>, t: Throwable) {
                    Timber.w(t)
                    // Retrofit invokes exactly one of onFailure or onResponse per enqueued call,
                    // which keeps the continuation resumed exactly once; a second resume would
                    // throw IllegalStateException.
                    continuation.resume(null)
                }

                override fun onResponse(call: Call<NotificationDisruption>, response: Response<NotificationDisruption>) {
                    if (response.isSuccessful) {
                        response.body()?.let { notificationDisruption ->
                            continuation.resume(notificationDisruption.disruption)
                        } ?: continuation.resume(null)
                    } else {
                        continuation.resume(null)
                    }
                }
            })
        } else {
            content.instantServicev3.getDisruption(appNetworkManager.network.id, id).enqueue(object : Callback<LinesDisruption> {
                override fun onFailure(call: Call<LinesDisruption>, t: Throwable) {
                    Timber.w(t)
                    continuation.resume(null)
                }

                override fun onResponse(call: Call<LinesDisruption>, response: Response<LinesDisruption>) {
                    if (response.isSuccessful) {
                        response.body()?.let { lineDisruption ->
                            continuation.resume(lineDisruption)
                        } ?: continuation.resume(null)
                    } else {
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Transport failures surface as an exception thrown from this suspend call, not as a Result
     * value; a non-2xx status or a null body still gives Result.Success with an empty list.
     */
    suspend fun callGeneralDisruptions(context: String?): Result<List<Disruption>> = suspendCoroutine { continuation ->
        content.instantServicev3.getGeneralDisruptions(appNetworkManager.network.id, context).enqueue(object : Callback<DisruptionsResponse> {
            override fun onFailure(call: Call<DisruptionsResponse>, t: Throwable) {
                continuation.resumeWithException(t)
            }

            override fun onResponse(call: Call<DisruptionsResponse>, response: Response<DisruptionsResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        continuation.resume(Result.Success(it.currentDisruptions))
                    } ?: continuation.resume(Result.Success(emptyList()))
                } else {
                    continuation.resume(Result.Success(emptyList()))
                }
            }
        })
    }

    /**
     * Same contract as callGeneralDisruptions: a thrown exception on transport failure, otherwise
     * Result.Success holding allDisruptions or an empty list.
     */
    suspend fun callLineDisruptions(): Result<List<LinesDisruption>> = suspendCoroutine { continuation ->
        content.instantServicev3.getSortedLinesDisruptions(appNetworkManager.network.id).enqueue(object : Callback<LinesDisruptionsResponse> {
            override fun onFailure(call: Call<LinesDisruptionsResponse>, t: Throwable) {
                continuation.resumeWithException(t)
            }

            override fun onResponse(call: Call<LinesDisruptionsResponse>, response: Response<LinesDisruptionsResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        continuation.resume(Result.Success(it.allDisruptions))
                    } ?: continuation.resume(Result.Success(emptyList()))
                } else {
                    continuation.resume(Result.Success(emptyList()))
                }
            }
        })
    }

    /**
     * Line ids are sent as one pipe-joined parameter, so ["A", "B"] becomes "A|B".
     */
    suspend fun getSortedDisruptionsFromLineIds(lineIds: List<String>): List<LineTimeSortedLinesDisruptions> = suspendCoroutine { continuation ->
        content.instantServicev3.getSpecificDisruptions(appNetworkManager.network.id, lineIds.joinToString("|")).enqueue(object : Callback<LineTimeSortedLinesDisruptionsResponse> {
            override fun onFailure(call: Call<LineTimeSortedLinesDisruptionsResponse>, t: Throwable) {
                Timber.w(t)
                // Unlike callLineDisruptions, failures here never propagate; an empty list stands
                // for network errors, HTTP errors and null bodies alike.
                continuation.resume(emptyList())
            }

            override fun onResponse(call: Call<LineTimeSortedLinesDisruptionsResponse>, response: Response<LineTimeSortedLinesDisruptionsResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        continuation.resume(it.disruptions)
                    } ?: continuation.resume(emptyList())
                } else {
                    continuation.resume(emptyList())
                }
            }
        })
    }
}

/*
 * Fetches the current network's plan list from the service and turns it into one flat list of
 * PlanInfo values, and downloads a single plan's raw bytes over OkHttp. Both methods report
 * failures as Result values instead of throwing. Service errors return early, items that fail to
 * convert are logged and dropped, and network or empty-body failures become Result.Error.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.parseError
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class RemoteNetworkPlanDataSource(
    private val service: InstantCoreServiceV3,
    val appNetworkManager: AppNetworkManager,
    private val httpClient: OkHttpClient,
) {
    suspend fun getNetworkMaps(): Result<List<PlanInfo>> = service
        .getNetworkMaps(appNetworkManager.network.id)
        .run {
            if(isSuccessful) Result.Success(body()!!)
            else parseError()
        }
        .onError {
            // Because onError is inline, this return exits getNetworkMaps with the error, so only
            // a success reaches .data.
            return it
        }
        .data
        .map { networkPlan ->
            val source = networkPlan.key
                ?.let {
                    // A null key, or a key that fromIgnoreCase rejects, falls back to UNKNOWN
                    // rather than failing the whole list.
                    runCatching { PlanInfo.Source.fromIgnoreCase(it) }
                        .getOrNull()
                }
                ?: PlanInfo.Source.UNKNOWN

            // An item that throws during conversion is logged and skipped, so three items with one
            // bad one yield two.
            networkPlan.items.mapNotNull {
                try {
                    it.toPlanInfo(source)
                } catch (t: Exception) {
                    t.logParseError<NetworkPlanResponse>(it)
                    null
                }
            }
        }
        .flatten()
        .toSuccess()

    suspend fun getPlanBytes(
        plan: PlanInfo.Plan
    ): Result<ByteArray> {
        val request = Request.Builder()
            .url(plan.url)
            .header("Accept", "application/json, application/pdf")
            .build()

        val call = httpClient.newCall(request)
        Timber.i("Beginning to query the world for file $request")

        // Bridges OkHttp's callback into this suspend function, and the callback resumes the
        // continuation.
        return suspendCancellableCoroutine { continuation ->
            val callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(Result.Error(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    val result: Result<ByteArray> = try {
                        // use closes the response on every path. A non-success status and a
                        // missing body both become NoDataException.
                        response.use {
                            if (it.isSuccessful) it.body?.bytes()?.toSuccess() ?: Result.Error(NoDataException())
                            else Result.Error(NoDataException())
                        }
                    } catch (e: IOException) {
                        // An IOException while reading the body becomes an error result.
                        Result.Error(e)
                    }
                    continuation.resume(result)
                }
            }

            // Cancelling the coroutine also cancels the HTTP call, so the request stops when the
            // caller goes away.
            continuation.invokeOnCancellation {
                Timber.d(it)
                call.cancel()
            }

            // Runs the call asynchronously while Firebase Performance records it.
            FirebasePerfOkHttpClient.enqueue(call, callback)
        }
    }
}

/**
 * The success as it is; an error goes to block, which must leave the caller (e.g. by returning it).
 */
private inline fun <T : Any> Result<T>.onError(block: (Result.Error) -> Nothing): Result.Success<T> =
    when (this) {
        is Result.Success -> this
        is Result.Error -> block(this)
    }

private fun <T : Any> T.toSuccess(): Result<T> = Result.Success(this)

private inline fun <reified T> Throwable.logParseError(item: Any?) = Timber.logParseError(this, T::class, item)

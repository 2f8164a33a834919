/*
 * Loads stop areas from the v3 service and keeps them in memory, keyed by a context string such as
 * CONTEXT_STOPS or CONTEXT_TRAIN. callStopAreas enqueues a Retrofit call. Its callback stores a
 * successful response, writes the response as JSON into CacheWebService under the network and
 * context, and then notifies both the per-call callback and the manager-wide listener. Errors and
 * empty results notify both as well. getStopAreasWithContext, hasStopAreasWithContext and
 * getStopArea see only responses that have already arrived.
 */
package com.`is`.android.domain.network.location.stop

import android.content.Context

import com.calberio.instantbase.model.stop.StopArea
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.data.local.CacheWebService
import com.`is`.android.data.local.ManagerInterface
import com.`is`.android.domain.StopAreasResponse
import com.`is`.android.tools.Tools

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StopAreaManager {

    /**
     * Holds only the latest response of any context; the cache write in onResponse serialises this
     * field, so it has to be set before that write.
     */
    internal var rawStopAreasResponse: StopAreasResponse? = null
    /**
     * One list per context; a later response for the same context replaces the earlier list.
     */
    private var stopsAreaWithContext: HashMap<String, List<StopArea>> = HashMap()
    var listener: ManagerInterface? = null

    private fun setRawStopAreasResponse(l: StopAreasResponse?) {
        rawStopAreasResponse = l
    }


    private fun setStopsAreaWithContext(
        stopsArea: List<StopArea>?,
        context: String
    ) {
        if (stopsArea == null) {
            // A response without a stopareas list keeps whatever entry the context already had.
            Timber.w(Exception("setStops: stops null!"))
            return
        }
        stopsAreaWithContext[context] = stopsArea
    }

    internal fun onSuccessStopAreas(l: StopAreasResponse?, contextType: String) {
        setRawStopAreasResponse(l)
        setStopsAreaWithContext(l?.stopareas, contextType)
    }

    /**
     * Every outcome is reported twice, to the callback passed for this call and to the shared
     * listener.
     */
    private fun stopAreasResponse(c: Context, contextType: String, callback: ManagerInterface?): Callback<StopAreasResponse> {
        return object : Callback<StopAreasResponse> {
            override fun onFailure(call: Call<StopAreasResponse?>, t: Throwable) {
                callback?.onDataError(Exception(t))
                listener?.onDataError(Exception(t))
            }

            override fun onResponse(
                call: Call<StopAreasResponse?>,
                response: Response<StopAreasResponse?>
            ) {
                val l = response.body()
                if (!response.isSuccessful || l == null) {
                    callback?.onDataError(Exception(response.message()))
                    listener?.onDataError(Exception(response.message()))
                } else if (l.stopareas != null && l.stopareas?.isEmpty()==true) {
                    callback?.onDataEmpty()
                    listener?.onDataEmpty()
                } else {
                    // Runs before the cache write because that write reads rawStopAreasResponse.
                    onSuccessStopAreas(l, contextType)
                    val network = Parameters.getNetwork(c)
                    CacheWebService.addQuery(
                        network, contextType, Tools.getJsonStringFromObject(
                            StopAreasResponse::class.java, rawStopAreasResponse
                        )
                    )
                    callback?.onDataReady()
                    listener?.onDataReady()
                }
            }
        }
    }

    /**
     * @param text search query; null requests all stop areas of the context
     */
    fun callStopAreas(c: Context, contextType: String, text: String?, nbOfItems: Int, callback: ManagerInterface) {
        // lat and lng are null when no last location is available, and they are passed to the
        // service that way.
        val network = Contents.get().network.id
        val lat = Contents.get().fusedLocationClient.lastLocation?.latitude
        val lng = Contents.get().fusedLocationClient.lastLocation?.longitude
        // A null text requests all stop areas of the context; otherwise the query text is sent
        // with nbOfItems as the size limit.
        if (text == null) {
            Contents.get().getInstantServicev3()
                .getStopAreas(network,contextType,Tools.scholar(c), lat, lng)
                .enqueue(this.stopAreasResponse(c, contextType, callback))
        } else { //get stops with Query
            Contents.get().getInstantServicev3()
                .getStopAreas(network, contextType, Tools.scholar(c), nbOfItems, text, lat,lng)
                .enqueue(this.stopAreasResponse(c, contextType, callback))
        }
    }

    /**
     * Scans each context's list in HashMap order, which is unspecified, and returns the first id
     * match; an id present in two contexts may come from either one.
     */
    fun getStopArea(stopId: String?): StopArea? {
        if (stopId != null) {
            stopsAreaWithContext.values.forEach {
                it.firstOrNull() { it.id == stopId}?.let {
                    return it
                }
            }
        }
        return null
    }

    fun getStopAreasWithContext(context: String): List<StopArea>? {
        return stopsAreaWithContext[context]
    }

    fun hasStopAreasWithContext(contextType: String): Boolean {
        if (stopsAreaWithContext.isEmpty()) {
            return false
        }
        val stopareas = stopsAreaWithContext[contextType]

        // True only when the context has a non-empty list.
        return stopareas != null && !stopareas.isEmpty()

    }

    fun removeStopAreasWithContext() {
        // Swaps in a new map, so every context is forgotten, while rawStopAreasResponse keeps the
        // last response.
        stopsAreaWithContext = HashMap()
    }

    companion object {

        /**
         * Context keys sent to the service and also used as map and cache keys.
         */
        const val CONTEXT_STOPS = "PT_SCHEDULES_STOPAREAS_V1"
        const val CONTEXT_TRAIN = "TER_SCHEDULES_STOPAREAS_V1"
    }
}

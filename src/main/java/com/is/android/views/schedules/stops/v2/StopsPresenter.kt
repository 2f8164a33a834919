/*
 * Loads stop areas for one context type and reports them to an IStopsView, debouncing each query
 * by 300 ms. attachView must run before init or filter, since every path writes to the lateinit
 * view. init starts an unfiltered load, and filter starts one per query when search is enabled.
 * Each request carries the query it was made for, so results can be dropped through
 * doesLastSearchIsCurrentOne. Network failures map to a no-connection error.
 */
package com.`is`.android.views.schedules.stops.v2

import android.os.Handler
import com.calberio.core.R
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.data.local.ManagerInterface
import com.`is`.android.views.schedules.base.ISchedulesPresenter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class StopsPresenter(
    private val contextType: String,
    private val searchEnabled: Boolean? = false
) : ISchedulesPresenter<IStopsView, StopArea> {

    override var lastApiQuerySent: String? = null

    /**
     * Created on first use. As a no-argument Handler, it is tied to the Looper of that thread, so
     * the debounced call runs there.
     */
    override val debouncer by lazy { Handler() }

    private lateinit var stopsView: IStopsView

    var errorImage = R.drawable.ic_mode_train
    var errorText = R.string.schedules_train_error_text

    override fun attachView(view: IStopsView) {
        stopsView = view

        // Only true enables the search prompt; null and false skip it.
        if (searchEnabled == true) {
            stopsView.showEmptySearch()
        }
    }

    private fun getStopsFromAPI(searchConstraint: String? = null) {
        lastApiQuerySent = searchConstraint

        // A blank query cancels any pending call and shows the search prompt. Null, as sent by
        // init, still loads.
        if (searchConstraint?.isBlank() == true) {
            debouncer.removeCallbacksAndMessages(null)
            stopsView.showEmptySearch()
        } else {
            stopsView.showLoading()

            // Cancelling before posting means only the last query given within 300 ms reaches the
            // API.
            debouncer.removeCallbacksAndMessages(null)

            debouncer.postDelayed(apiCallRunnable, DEBOUNCE_DELAY)
        }
    }

    /**
     * Reads lastApiQuerySent when it fires, not when it is posted, and passes that value to every
     * callback so results can be matched to their query.
     */
    private val apiCallRunnable: () -> Unit = {
        val stopAreaManager = Contents.get().stopAreaManager
        val lastQuery = lastApiQuerySent

        val numberOfItems = ISApp.appContext.resources.getInteger(com.`is`.android.R.integer.schedules_number_of_items)

        stopAreaManager.callStopAreas(
            ISApp.appContext,
            contextType,
            lastQuery,
            numberOfItems,
            object : ManagerInterface {
                override fun onDataReady() {
                    // Filter results with context type
                    when {
                        // Success needs stop areas for this context type; data without them is
                        // reported as an error.
                        stopAreaManager.hasStopAreasWithContext(contextType) -> {
                            onAPISuccess(stopAreaManager.getStopAreasWithContext(contextType), lastQuery)
                        }
                        else -> {
                            onAPIError(errorImage, errorText, lastQuery)
                        }
                    }
                }

                override fun onDataEmpty() {
                    // Null leads onAPISuccess to the empty-results view.
                    onAPISuccess(null, lastQuery)
                }

                override fun onDataError(e: Exception) {
                    // Case no internet
                    when {
                        // An unknown host, a socket timeout or any socket error as the cause shows
                        // the no-connection state. Other failures use errorImage and errorText.
                        e.cause is UnknownHostException -> onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, lastQuery)
                        e.cause is SocketTimeoutException -> onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, lastQuery)
                        e.cause is SocketException -> onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, lastQuery)
                        else -> onAPIError(errorImage, errorText, lastQuery)
                    }
                }

            })
    }

    override fun init() {
        // The error resources below are read only when a callback fires, so setting them after
        // this call still takes effect.
        getStopsFromAPI()

        when (contextType) {
            "TER_SCHEDULES_STOPAREAS_V1" -> {
                errorImage = R.drawable.ic_mode_train
                errorText = R.string.schedules_train_error_text
            }
        }
    }

    override fun filter(search: String?) {
        if (searchEnabled == true) {
            getStopsFromAPI(search)
        }
    }

    override fun onAPISuccess(resultItems: List<StopArea>?, searchConstraint: String?) {
        // Results are ignored whenever doesLastSearchIsCurrentOne returns true for the query they
        // were made for.
        if (doesLastSearchIsCurrentOne(searchConstraint)) { return }

        when {
            // Null and empty lists both show the empty-results view.
            resultItems != null && resultItems.isNotEmpty() -> {
                stopsView.showStopAreas(resultItems)
            }
            else -> stopsView.showEmptySearchResults()
        }
    }

    override fun onAPIError(errorImage: Int?, errorText: Int?, searchConstraint: String?) {
        if (doesLastSearchIsCurrentOne(searchConstraint)) { return }

        stopsView.showError(errorImage, errorText)
    }

    override fun onPause() {
        // Nothing
    }

    override fun onStart() {
        // Nothing
    }

    override fun onStop() {
        // Nothing
    }

    private companion object {
        const val DEBOUNCE_DELAY = 300L
    }
}

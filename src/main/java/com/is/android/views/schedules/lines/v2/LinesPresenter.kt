/*
 * Presents a list of transit lines to an ILinesView and fetches them through the line manager from
 * Contents. Requests from init, filter and filterLinesByMode go through getLinesFromAPI. It stores
 * the query and the joined modes in shared fields, then posts apiCallRunnable on a debounce
 * handler, and the runnable picks one of three line-manager calls. getLinesFromLocalityAPI calls
 * the manager directly, with no delay. Every response ends in onAPISuccess or onAPIError, which
 * both check the query the request carried before they touch the view.
 */
package com.`is`.android.views.schedules.lines.v2

import android.os.Handler
import com.calberio.core.R.drawable
import com.calberio.core.R.string
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.LinesResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.tools.Tools
import com.`is`.android.views.schedules.base.ISchedulesPresenter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LinesPresenter(
    private val contextType: String?,
    private val searchEnabled: Boolean? = false
) : ISchedulesPresenter<ILinesView, Line> {

    /**
     * Created on first use by getLinesFromAPI. The no-argument Handler binds to that thread's
     * Looper, so the runnable runs on that thread.
     */
    override val debouncer: Handler by lazy { Handler() }

    /**
     * Reads lastApiQuerySent and currentModes when it runs, not when it is posted, so a run after
     * the delay sends the latest values. The query is copied into searchConstraint so each
     * response is checked against the query it was sent with.
     */
    private val apiCallRunnable = Runnable {
        val searchConstraint = lastApiQuerySent
        val callback = object : Callback<LinesResponse> {
            override fun onResponse(call: Call<LinesResponse>, response: Response<LinesResponse>) {
                val body: LinesResponse? = response.body()
                // In this callback, a successful reply that has no body counts as an error.
                if (!response.isSuccessful || body == null) {
                    onAPIError(
                        R.drawable.ic_directions_bus_black_24dp,
                        string.schedules_line_error_text,
                        searchConstraint
                    )
                    return
                }
                onAPISuccess(body.lines, searchConstraint)
            }

            override fun onFailure(call: Call<LinesResponse>, t: Throwable) {
                // These three connection failures get the no-connection image and text. Any other
                // throwable gets the generic line error.
                if (t is UnknownHostException || t is SocketTimeoutException || t is SocketException) {
                    onAPIError(drawable.ic_no_connection, string.error_network_not_connected, searchConstraint)
                    return
                }
                onAPIError(
                    R.drawable.ic_directions_bus_black_24dp,
                    string.schedules_line_error_text,
                    searchConstraint
                )

            }
        }
        // The first matching branch wins: isStif, then searchEnabled, else the plain mode query.
        // All three send currentModes.
        if (NetworkIds.isStif()) {
            Contents.get().lineManager.getLinesAndDisruptionsWithMode(currentModes, searchConstraint,
                object : Callback<LinesWithDisruptionsResponse> {
                    override fun onResponse(
                        call: Call<LinesWithDisruptionsResponse>,
                        response: Response<LinesWithDisruptionsResponse>
                    ) {
                        val body: LinesWithDisruptionsResponse? = response.body()
                        // Unlike the shared callback above, a successful reply with a null body
                        // passes null on to onAPISuccess, which shows the empty-results state.
                        if (!response.isSuccessful) {
                            onAPIError(
                                R.drawable.ic_directions_bus_black_24dp,
                                string.schedules_line_error_text,
                                searchConstraint
                            )
                            return
                        }
                        onAPISuccess(body?.lines, searchConstraint)
                    }

                    override fun onFailure(call: Call<LinesWithDisruptionsResponse>, t: Throwable) {
                        if (t is UnknownHostException || t is SocketTimeoutException || t is SocketException) {
                            onAPIError(drawable.ic_no_connection, string.error_network_not_connected, searchConstraint)
                            return
                        }
                        onAPIError(
                            R.drawable.ic_directions_bus_black_24dp,
                            string.schedules_line_error_text,
                            searchConstraint
                        )
                    }
                })
        } else if(searchEnabled == true) {
            // The item limit comes from the schedules_number_of_items integer resource.
            Contents.get().lineManager.callLinesWithModeAndLimit(
                currentModes,
                ISApp.appContext.resources.getInteger(R.integer.schedules_number_of_items),
                contextType,
                searchConstraint,
                Tools.scholar(ISApp.appContext),
                callback
            )
        } else {
            Contents.get().lineManager.callLinesWithMode(currentModes,
                contextType,
                searchConstraint,
                Tools.scholar(ISApp.appContext),
                callback
            )
        }
    }

    override var lastApiQuerySent: String? = null

    /**
     * Because this is lateinit, init, filter and both fetch methods throw
     * UninitializedPropertyAccessException if attachView has not run first.
     */
    private lateinit var linesView: ILinesView

    private var currentModes: String? = null

    override fun attachView(view: ILinesView) {
        linesView = view
        // searchEnabled is nullable, and only true shows the empty-search state; null behaves like
        // false.
        if(searchEnabled == true) {
            linesView.showEmptySearch()
        }
    }

    private fun getLinesFromAPI(
        modes: List<Modes> = listOf(),
        searchConstraint: String? = null
    ) {
        // Set before the early return below, so a blank bus query still becomes the last query
        // sent.
        lastApiQuerySent = searchConstraint
        linesView.showLoading()
        // Example: under isStif, with BUS first in the list and a null or blank query, no request
        // is queued and the view shows the empty-search state instead of results.
        if ((searchConstraint == null || searchConstraint.isBlank())
            && isLineModeSearchableOnly(modes.firstOrNull())) {
            linesView.showEmptySearch()
            return
        }
        // Example: two modes whose mode values are a and b give "a|b", and an empty list gives an
        // empty string.
        currentModes = modes.map { it.mode }.joinToString("|")
        // Removing every pending message first means that calls less than DEBOUNCE_DELAY_MS apart
        // only send the last one.
        debouncer.removeCallbacksAndMessages(null)
        debouncer.postDelayed(apiCallRunnable, DEBOUNCE_DELAY_MS)
    }

    private fun isLineModeSearchableOnly(mode: Modes?) = NetworkIds.isStif() && mode == Modes.BUS

    override fun filter(search: String?) {
        val modes = linesView.getSelectedModes()
        getLinesFromAPI(modes, search)
    }

    fun filterLinesByMode(modes: List<Modes>) {
        getLinesFromAPI(modes, null)
    }


    override fun init() {
        val modes = linesView.getSelectedModes()
        getLinesFromAPI(modes, null)
    }

    /**
     * Not debounced, and it ignores the selected modes. The null query is both stored and passed
     * to the handlers, so their check sees the same value.
     */
    fun getLinesFromLocalityAPI(localityId: String) {
        linesView.showLoading()
        lastApiQuerySent = null
        val callback = object : Callback<LinesWithDisruptionsResponse> {
            override fun onResponse(
                call: Call<LinesWithDisruptionsResponse>,
                response: Response<LinesWithDisruptionsResponse>
            ) {
                val body: LinesWithDisruptionsResponse? = response.body()
                if (!response.isSuccessful) {
                    onAPIError(
                        R.drawable.ic_directions_bus_black_24dp,
                        string.schedules_line_error_text,
                        null
                    )
                    return
                }
                onAPISuccess(body?.lines, null)
            }

            override fun onFailure(call: Call<LinesWithDisruptionsResponse>, t: Throwable) {
                if (t is UnknownHostException || t is SocketTimeoutException || t is SocketException) {
                    onAPIError(drawable.ic_no_connection, string.error_network_not_connected, null)
                    return
                }
                onAPIError(
                    R.drawable.ic_directions_bus_black_24dp,
                    string.schedules_line_error_text,
                    null
                )
            }
        }
        Contents.get().lineManager.getLinesAndDisruptionsFromLocality(localityId, callback)

    }

    override fun onPause() {
        // do nothing
    }

    override fun onStart() {
        // do nothing
    }

    override fun onStop() {
        // do nothing
    }

    override fun onAPISuccess(resultItems: List<Line>?, searchConstraint: String?) {
        // Returns without touching the view when doesLastSearchIsCurrentOne is true for the query
        // the response carried.
        if(doesLastSearchIsCurrentOne(searchConstraint)) return
        // A null list and an empty list both show the empty-results state.
        if (resultItems.isNullOrEmpty())
            linesView.showEmptySearchResults()
        else linesView.showLines(resultItems)
    }

    override fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?) {
       // Uses the same query check as onAPISuccess, so a response that fails it shows no error
       // either.
       if(doesLastSearchIsCurrentOne(searchConstraint)) return
        linesView.showError(errorImageRes, errorTextRes)
    }

    companion object {
        /**
         * Delay in milliseconds between the last getLinesFromAPI call and the request it sends.
         */
        const val DEBOUNCE_DELAY_MS = 300L
    }
}

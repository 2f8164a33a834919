/*
 * Loads localities for a schedules screen and passes them to an attached view, optionally filtered
 * by a search text. Each request, from init or filter, stores its query in lastApiQuerySent and is
 * delayed 300 ms on a shared Handler, so a newer request cancels an older pending one. When the
 * delayed call runs, it reads the device location and the current query, then enqueues the network
 * call. The result goes to onAPISuccess or onAPIError, tagged with the query it was sent for.
 * attachView must come before init or filter, because the view field is lateinit.
 */
package com.`is`.android.views.schedules.localities

import android.os.Handler
import com.calberio.core.R
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.domain.LocalitiesResponse
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.schedules.base.ISchedulesPresenter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LocalitiesPresenter @JvmOverloads constructor(private val searchEnabled: Boolean? = false) : ISchedulesPresenter<ILocalitiesView, Locality> {

    /**
     * Set only by attachView; any view call made before that throws, because the property is still
     * uninitialised.
     */
    private lateinit var localityView: ILocalitiesView
    override val debouncer: Handler by lazy { Handler() }
    override var lastApiQuerySent: String? = null

    override fun attachView(view: ILocalitiesView) {
        this.localityView = view
        // A null flag counts as search disabled, the same as false.
        if (searchEnabled == true) {
            localityView.showEmptySearch()
        }
    }

    /**
     * With no constraint the query is null, not blank, so this shows loading and schedules an
     * unfiltered fetch after 300 ms.
     */
    override fun init() = getLocalitiesFromAPI()

    override fun filter(search: String?) {
        if (searchEnabled == true) {
            getLocalitiesFromAPI(search)
        }
    }

    override fun onAPISuccess(resultItems: List<Locality>?, searchConstraint: String?) {

        // A response whose query makes this check return true is dropped without touching the
        // view.
        if (doesLastSearchIsCurrentOne(searchConstraint)){
            return
        }

        // A successful body whose list is null or empty is shown as empty results, not as an
        // error.
        if (resultItems == null || resultItems.isEmpty()) {
            localityView.showEmptySearchResults()
        } else {
            localityView.showLocalities(resultItems)
        }
    }

    override fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?) {

        if (doesLastSearchIsCurrentOne(searchConstraint)){
            return
        }

        localityView.showError(errorImageRes, errorTextRes)
    }

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    private fun getLocalitiesFromAPI(searchConstraint: String? = null) {
        lastApiQuerySent = searchConstraint
        // Blank text such as "  " cancels any pending call and shows the empty-search state; a
        // null query skips this branch.
        if (searchConstraint?.isBlank() == true) {
            debouncer.removeCallbacksAndMessages(null)
            localityView.showEmptySearch()
        } else {
            localityView.showLoading()
            // Debounce: only the last query within 300 ms triggers the API call
            debouncer.removeCallbacksAndMessages(null)
            debouncer.postDelayed({ apiCallRunnable() }, 300)
        }
    }

    /**
     * The query is read when this runs, not when it is posted, so filter("Pa") then filter("Par")
     * within 300 ms makes one call, for "Par".
     */
    private val apiCallRunnable = {
        val searchConstraint= lastApiQuerySent
        val location = Contents.get().location
        val latitude = location?.latitude
        val longitude = location?.longitude
        val call = Contents.get().instantServicev3.getLocalities(
            Contents.get().network.id,
            ISApp.appContext.resources.getInteger(com.`is`.android.R.integer.schedules_number_of_items),
            searchConstraint,
            latitude,
            longitude)


        call.enqueue(object : Callback<LocalitiesResponse> {
            // Connection-type failures show the no-connection error; any other throwable shows an
            // error with null image and text.
            override fun onFailure(call: Call<LocalitiesResponse>, throwable: Throwable) {
                if (throwable is UnknownHostException
                    || throwable is SocketTimeoutException
                    || throwable is SocketException
                ) {
                    onAPIError(R.drawable.ic_no_connection,
                        R.string.error_network_not_connected,
                        searchConstraint)
                } else {
                    onAPIError(null, null, searchConstraint)
                }
            }

            override fun onResponse(call: Call<LocalitiesResponse>, response: Response<LocalitiesResponse>) {
                val body = response.body()
                // A non-2xx status or a missing body is reported as a generic error with null
                // image and text.
                if (response.isSuccessful && body != null) {
                    onAPISuccess(body.localities, searchConstraint)
                } else {
                    onAPIError(null,null,searchConstraint)
                }
            }

        })
    }
}

package com.`is`.android.views.schedules.stops.v2

import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.views.base.BaseView

/**
 * The stops screen as its presenter drives it: loading, the search prompt, no result, an error, or
 * the stop areas found.
 */
interface IStopsView : BaseView {
    fun showLoading()

    fun showEmptySearch()

    fun showEmptySearchResults()

    fun showError(errorImageRes: Int?, errorTextRes: Int?)

    fun showStopAreas(stopAreas: List<StopArea>)
}

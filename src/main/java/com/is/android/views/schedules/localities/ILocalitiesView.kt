package com.`is`.android.views.schedules.localities

import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.base.BaseView

/**
 * The localities screen as its presenter drives it: loading, the search prompt, no result, an
 * error, or the localities found.
 */
interface ILocalitiesView : BaseView {
    fun showLoading()

    fun showEmptySearch()

    fun showEmptySearchResults()

    fun showError(errorImageRes: Int?, errorTextRes: Int?)

    fun showLocalities(localities: List<Locality>)
}

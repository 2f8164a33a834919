package com.`is`.android.views.schedules.base

import android.os.Handler
import com.`is`.android.views.base.BasePresenter

/**
 * Loads the items of a schedules screen and searches them. Searches are sent after a pause
 * (debouncer); lastApiQuerySent is the last search sent, so an answer to an older one is dropped.
 */
interface ISchedulesPresenter<V, T> : BasePresenter<V> {

    val debouncer: Handler

    var lastApiQuerySent: String?

    fun init()

    fun filter(search: String?)

    fun onAPISuccess(resultItems: List<T>?, searchConstraint: String?)

    fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?)

    /**
     * True when [searchConstraint] is not the last search sent: its answer is out of date.
     */
    fun doesLastSearchIsCurrentOne(searchConstraint: String?): Boolean =
        (searchConstraint ?: "") != (lastApiQuerySent ?: "")
}

/*
 * Runs one filtered search across the stop, line and locality presenters and merges their answers
 * into a single list for the listener. init must run first to create and attach a presenter for
 * each requested view type, and filter then starts a round by sending the text to each one. Each
 * answer comes back through a view callback. Results are turned into rows in a cache, and every
 * answer is counted, empty or not. When the count equals the number of view types, the cache is
 * sorted, given section titles and posted to the listener on the main thread.
 */
package com.`is`.android.views.schedules.multisearch

import android.os.Handler
import android.os.Looper
import com.calberio.core.R
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.lines.v2.ILinesView
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.lines.v2.LinesPresenter
import com.`is`.android.views.schedules.localities.ILocalitiesView
import com.`is`.android.views.schedules.localities.LocalitiesAdapterItem
import com.`is`.android.views.schedules.localities.LocalitiesPresenter
import com.`is`.android.views.schedules.stops.v2.IStopsView
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsPresenter

class MultiSearchPresenter(
    private val listener: IMultiScheduleView,
    private val viewType: List<ViewType>
) : IStopsView, ILinesView, ILocalitiesView {

    /**
     * These live in the companion, so every instance shares the answer count and the row cache.
     */
    companion object {
        private var counter = 0
        private val cachedItems = mutableListOf<IScheduleAdapterItem>()
    }

    private var stopsPresenter: StopsPresenter? = null
    private var linesPresenter: LinesPresenter? = null
    private var localitiesPresenter: LocalitiesPresenter? = null
    private var adapterState = AdapterState.UNKNOWN
    private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Resetting to UNKNOWN lets the next showLoading post a loading call again.
     */
    fun clearApiRequests() {
        adapterState = AdapterState.UNKNOWN
        linesPresenter?.cancelAPIRequest()
        stopsPresenter?.cancelAPIRequest()
        localitiesPresenter?.cancelAPIRequest()
    }

    /**
     * Zeroing the count and clearing the cache before forwarding means the next publish waits for
     * a full new set of answers. If init has not run, every presenter is null and nothing is sent.
     */
    fun filter(text: String) {
        counter = 0
        cachedItems.clear()
        linesPresenter?.filter(text)
        stopsPresenter?.filter(text)
        localitiesPresenter?.filter(searchText = text)
    }

    override fun getSelectedModes(): List<Modes> {
        return emptyList()
    }

    /**
     * A value other than STOP, LINE or LOCALITY gets no presenter. Each presenter filters and is
     * attached with this object as its view, so its results come back through the callbacks below.
     */
    fun init() {
        viewType.forEach { viewType ->
            when (viewType) {
                ViewType.STOP -> {
                    stopsPresenter = StopsPresenter(adapterName = "PT_SCHEDULES_STOPAREAS_V1", isFiltering = true).apply {
                        attachView(this@MultiSearchPresenter)
                    }
                }
                ViewType.LINE -> {
                    linesPresenter = LinesPresenter(adapterName = "PT_SCHEDULES_LINES_V1", isFiltering = true).apply {
                        attachView(this@MultiSearchPresenter)
                    }
                }
                ViewType.LOCALITY -> {
                    localitiesPresenter = LocalitiesPresenter(isFiltering = true).apply {
                        attachView(this@MultiSearchPresenter)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun showEmptySearch() {
    }

    /**
     * An empty answer adds no rows but still counts toward the round.
     */
    override fun showEmptySearchResults() {
        setReceivedData()
    }

    /**
     * Publishes a type 13 row with the error resources right away, without touching the count or
     * the cache.
     */
    override fun showError(errorImageRes: Int?, errorTextRes: Int?) {
        listener.onDataLoaded(mutableListOf(ScheduleAdapterItem(
            type = 13,
            errorImageRes = errorImageRes,
            errorTextRes = errorTextRes
        )))
    }

    override fun showLines(lines: List<Line>) {
        shouldShowData(lines)
    }

    override fun showLoading() {
        // The state is checked here but only changed inside the posted block, on the main thread.
        if (adapterState != AdapterState.LOADING) {
            mainThreadHandler.post {
                adapterState = AdapterState.LOADING
                listener.onLoading()
            }
        }
    }

    override fun showLocalities(localities: List<Locality>) {
        shouldShowData(localities)
    }

    override fun showStopAreas(stopAreas: List<StopArea>) {
        shouldShowData(stopAreas)
    }

    // Publishes the cached results once every presenter has answered
    private fun setReceivedData() {
        // Example: with three view types, the first two answers only raise the count, and the
        // third resets it to 0 and posts the merged list.
        counter++
        if (counter == viewType.size) {
            counter = 0
            mainThreadHandler.post {
                adapterState = AdapterState.LOADED
                // The copy is taken on the main thread, and the cache is cleared only after the
                // listener has been called. If no rows came in, a single type 15 row is sent
                // instead.
                if (cachedItems.isNotEmpty()) {
                    listener.onDataLoaded(reorderListWithTitles(cachedItems.toList()).toMutableList())
                } else {
                    listener.onDataLoaded(listOf(ScheduleAdapterItem(type = 15)).toMutableList())
                }
                cachedItems.clear()
            }
        }
    }

    /**
     * Sorting by type before grouping orders the sections as lines (1), stops (3) and localities
     * (5), each led by a type 10 title row. Example: types [3, 1, 3] become [lines title, line,
     * stops title, stop, stop]. Rows of any other type are left out.
     */
    private fun reorderListWithTitles(items: List<IScheduleAdapterItem>): List<IScheduleAdapterItem> {
        val newListWithTitles = mutableListOf<IScheduleAdapterItem>()
        items.sortedBy {
            it.type
        }.groupBy(IScheduleAdapterItem::type).forEach { entry ->
            when (entry.key) {
                3 -> {
                    newListWithTitles.add(
                        ScheduleAdapterItem(
                            type = 10,
                            titleRes = R.string.schedules_tab_stops_title
                        )
                    )
                    newListWithTitles.addAll(entry.value)
                }

                1 -> {
                    newListWithTitles.add(
                        ScheduleAdapterItem(
                            type = 10,
                            titleRes = R.string.schedules_tab_lines_title
                        )
                    )
                    newListWithTitles.addAll(entry.value)
                }
                5 -> {
                    newListWithTitles.add(
                        ScheduleAdapterItem(
                            type = 10,
                            titleRes = R.string.schedules_tab_localities_title
                        )
                    )
                    newListWithTitles.addAll(entry.value)
                }
            }
        }
        return newListWithTitles
    }

    /**
     * The kind of the first element decides how the whole list is mapped, so an empty list adds
     * nothing and only counts as an answer.
     */
    private fun shouldShowData(items: List<Any>) {
        if (items.firstOrNull() is Line) {
            cachedItems.addAll((items as List<Line>).map { item -> LinesAdapterItem(type = 1, line = item) })
        } else if (items.firstOrNull() is StopArea) {
            cachedItems.addAll((items as List<StopArea>).map { item -> StopsAdapterItem(type = 3, stopArea = item) })
        } else if (items.firstOrNull() is Locality) {
            cachedItems.addAll((items as List<Locality>).map { item -> LocalitiesAdapterItem(type = 5, locality = item) })
        }
        setReceivedData()
    }
}

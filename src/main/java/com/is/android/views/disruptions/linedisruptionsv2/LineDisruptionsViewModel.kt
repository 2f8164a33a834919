/*
 * Holds the disruption screen state for one line. fetchDisruptions streams the line from the
 * repository, splits it into current and future item lists plus raw disruption lists, and reports
 * the outcome through lineDisruptionsFetched. Callers can instead push resolved groups or
 * prefetched LinesDisruption objects, which are converted into the same item lists and also switch
 * the active tab. lineDisruptions merges both item lists with the selected tab, so the UI observes
 * a single list, and when the feed flag is set and a line id exists, a feed for that line is
 * streamed into twitterFeed at construction.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.branch
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.LinesDisruptionManager
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem
import com.`is`.android.views.disruptions.linedisruptionsv2.domain.ExtractDisruptionsFromResponse
import com.`is`.android.views.disruptions.linedisruptionsv2.domain.MapDisruptionsToListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * lineId may be null, and then neither the feed nor disruption fetching ever starts.
 */
class LineDisruptionsViewModel(
    isTwitterFeedEnabled: Boolean,
    val sdkTagManager: SDKTagManager,
    private val lineId: String?,
    private val linesDisruptionManager: LinesDisruptionManager,
    private val lineRepository: LineRepository,
    private val extractDisruptionsFromResponse: ExtractDisruptionsFromResponse,
    private val mapDisruptionsToListItem: MapDisruptionsToListItem,
) : ViewModel() {

    /**
     * Selects which item list lineDisruptions exposes; Twitter and a null selection both produce
     * an empty list.
     */
    enum class ActiveDisruption {
        Current, Future,
        Twitter
    }

    private val _twitterFeed = MutableLiveData<Result<String>>()
    val twitterFeed: LiveData<Result<String>> = _twitterFeed

    private val _lineDisruptionsFetched = MutableLiveData<Result<Unit>>()
    val lineDisruptionsFetched: LiveData<Result<Unit>> = _lineDisruptionsFetched

    private val _futureDisruptions = MutableLiveData<List<LineDisruptionItem>>()

    private val _currentDisruptions = MutableLiveData<List<LineDisruptionItem>>()

    /**
     * Starts on Current, so current items show as soon as they arrive without any tab being set.
     */
    private val _activeDisruption = MutableLiveData(ActiveDisruption.Current)

    /**
     * Only fetchDisruptions fills this and currentData; setDisruptions and
     * setPrefetchedDisruptions leave both untouched.
     */
    private val _futureData = MutableLiveData<List<LinesDisruption>>()
    val futureData: LiveData<List<LinesDisruption>> = _futureData

    private val _currentData = MutableLiveData<List<LinesDisruption>>()
    val currentData: LiveData<List<LinesDisruption>> = _currentData

    /**
     * Any change to either list or to the tab recomputes from the latest value of all three
     * sources, so the output always pairs the newest change with the stored values of the others.
     */
    val lineDisruptions: LiveData<List<LineDisruptionItem>> =
        object : MediatorLiveData<List<LineDisruptionItem>>() {
            init {
                addSource(_futureDisruptions) { futures ->
                    emitDisruptions(futures, _currentDisruptions.value, _activeDisruption.value)
                }
                addSource(_currentDisruptions) { currents ->
                    emitDisruptions(_futureDisruptions.value, currents, _activeDisruption.value)
                }
                addSource(_activeDisruption) { activeDisruption ->
                    emitDisruptions(
                        _futureDisruptions.value,
                        _currentDisruptions.value,
                        activeDisruption,
                    )
                }
            }

            private fun emitDisruptions(
                futures: List<LineDisruptionItem>?,
                currents: List<LineDisruptionItem>?,
                activeDisruption: ActiveDisruption?,
            ) {
                // An empty future tab shows a placeholder item instead of nothing
                val disruptions = when (activeDisruption) {
                    ActiveDisruption.Current -> currents.orEmpty()
                    // For example, before the first fetch futures is null, so the Future tab
                    // yields a one-element list, while three future items yield exactly those
                    // three.
                    ActiveDisruption.Future -> futures
                        ?.takeUnless { it.isEmpty() }
                        ?: listOf(LineDisruptionItem.Empty)
                    ActiveDisruption.Twitter -> emptyList()
                    null -> emptyList()
                }
                // A null tab posts nothing, so the previous list stays; postValue delivers later
                // on the main thread, so quick successive changes may reach observers only as the
                // last one.
                if (activeDisruption != null) postValue(disruptions)
            }
        }

    /**
     * Kept so a new fetch can cancel the previous stream instead of both posting into the same
     * LiveData.
     */
    private var disruptionFetchingJob: Job? = null

    init {
        if (isTwitterFeedEnabled && lineId != null) {
            loadTwitterFeed(lineId)
        }
    }

    private fun loadTwitterFeed(line: String) {
        // StoreRequest.fresh skips cached data; loading and error responses carry no data and are
        // ignored, so the feed LiveData only ever receives successful values.
        lineRepository.getTwitterFeed().stream(StoreRequest.fresh(line))
            .onEach { response ->
                response.dataOrNull()?.let {
                    _twitterFeed.postValue(it)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * All groups are flattened into one list for the simple mapping, which drops group boundaries,
     * then the Current tab is selected.
     */
    private fun setCurrentDisruptionSet(disruptions: List<ResolvedDisruptionGroup>) {
        _currentDisruptions.postValue(
            mapDisruptionsToListItem.simple(disruptions.map { it.disruptions }.flatten())
        )
        _activeDisruption.postValue(ActiveDisruption.Current)
    }

    /**
     * Future items keep their grouping through the grouped mapping, then the Future tab is
     * selected.
     */
    private fun setFutureDisruptionSet(disruptions: List<ResolvedDisruptionGroup>) {
        _futureDisruptions.postValue(
            mapDisruptionsToListItem.grouped(disruptions)
        )
        _activeDisruption.postValue(ActiveDisruption.Future)
    }

    fun fetchDisruptions(forceRefresh: Boolean) {
        // Without a line id nothing is fetched and lineDisruptionsFetched never emits.
        if (lineId == null) return
        disruptionFetchingJob?.cancel()
        // StoreRequest.cached serves stored data first and, with forceRefresh true, also fetches
        // from the network.
        disruptionFetchingJob = lineRepository.line.stream(StoreRequest.cached(lineId, forceRefresh))
            .onEachData { result ->
                result.branch(
                    { _ ->
                        val disruptions = extractDisruptionsFromResponse(result)
                        // Only the item lists change here; the active tab keeps whatever the user
                        // last selected.
                        _futureDisruptions.postValue(disruptions.futures)
                        _currentDisruptions.postValue(disruptions.currents)

                        // Only Disruption items are unwrapped, so placeholders and other item
                        // kinds are dropped and this list can be shorter than the item list.
                        _futureData.postValue(
                            disruptions.futures
                                .filterIsInstance<LineDisruptionItem.Disruption>()
                                .map { it.inner }
                        )

                        _currentData.postValue(
                            disruptions.currents
                                .filterIsInstance<LineDisruptionItem.Disruption>()
                                .map { it.inner }
                        )

                        // Reduces the result to Result<Unit>: an Error passes through unchanged,
                        // and a Success drops its data so observers learn only that loading
                        // finished.
                        _lineDisruptionsFetched.postValue(
                            when (result) {
                                is Result.Error -> result
                                is Result.Success -> Result.Success(Unit)
                            }
                        )
                    },
                    { error ->
                        _lineDisruptionsFetched.postValue(Result.Error(error.exception))
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only the selection changes; the stored lists stay, and lineDisruptions re-emits for the new
     * tab.
     */
    fun setActiveTab(tab: ActiveDisruption) {
        _activeDisruption.postValue(tab)
    }

    /**
     * Sets one item list and selects its matching tab.
     */
    fun setDisruptions(disruptions: List<ResolvedDisruptionGroup>, isCurrentDisruptionSet: Boolean) {
        if (isCurrentDisruptionSet)
            setCurrentDisruptionSet(disruptions)
        else if (!isCurrentDisruptionSet)
            setFutureDisruptionSet(disruptions)
    }

    /**
     * Each prefetched disruption becomes one Disruption inside a single group with an empty name,
     * with missing text fields filled with empty strings, and is then routed like setDisruptions.
     */
    fun setPrefetchedDisruptions(disruptions: List<LinesDisruption>, isCurrentDisruptionSet: Boolean) {
        val mapped = ResolvedDisruptionGroup(
            "",
            disruptions.map {
                Disruption(
                    it.category,
                    it.criticity,
                    it.id,
                    it.operatorid ?: "",
                    it.title ?: "",
                    it.issued ?: "",
                    it.updateDate,
                    it.startValidity ?: "",
                    it.endValidity ?: "",
                    it.lines.mapNotNull {
                        // A line that fails to build, such as one whose mode does not resolve to a
                        // Modes value and so throws at the non-null assertion, is logged and
                        // dropped by mapNotNull, keeping the rest of the disruption.
                        try {
                            // Blank colours fall back to black background and white text
                            Line(
                                it.operatorid,
                                it.id,
                                it.sname,
                                it.lname,
                                it.imageTimestamp,
                                it.imageName,
                                Modes.fromEnumNullable(it.mode)!!,
                                it.coloururl.setNullIfBlank() ?: "000000",
                                it.textcoloururl.setNullIfBlank() ?: "FFFFFF",
                                it.scheduleSearchModes ?: emptyList(),
                                it.favoriteModes ?: emptyList(),
                                emptyList(),
                                it.hasTwitter,
                                null
                            )
                        } catch (e: Exception) {
                            // Logs the exception tagged with the line model's simple class name,
                            // or Unknown if it has none, together with the raw line.
                            Timber.logFailure(
                                e,
                                com.calberio.instantbase.model.line.Line::class.simpleName ?: "Unknown",
                                it
                            )
                            null
                        }
                    },
                    it.url,
                    it.message?.let { listOf(it) } ?: emptyList()
                )
            }
        )
        if (isCurrentDisruptionSet)
            setCurrentDisruptionSet(listOf(mapped))
        else if (!isCurrentDisruptionSet)
            setFutureDisruptionSet(listOf(mapped))
    }

}

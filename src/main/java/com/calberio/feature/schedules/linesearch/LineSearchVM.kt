/*
 * Backs a search screen for lines and stop areas. Text given to setSearch goes into the search
 * flow, which two collectors in init split by emptiness. Non-empty queries pass through
 * throttleLatest(500L) and then go to the repository, and the response fills results. An empty
 * query clears results straight away. A third collector turns the repository's history flow into
 * the history list. Tapped items are written to or removed from that history in background
 * coroutines, with failures ignored.
 */
package com.calberio.feature.schedules.linesearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.ktulu.schedules.search.SearchRepository
import com.calberio.ktulu.schedules.search.SearchResultSet
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.throttleLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.calberio.ktulu.schedules.search.SearchResult as KSearchResult

@OptIn(FlowPreview::class)
class LineSearchVM(
    private val searchRepository: SearchRepository,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    // Input
    private val _search = MutableStateFlow("")
    val search: StateFlow<String> = _search

    // Output
    private val _history = MutableStateFlow<List<SearchResult>>(emptyList())
    val history: StateFlow<List<SearchResult>> = _history

    /**
     * Holds group headers followed by their items, in the order built by toUiComponents.
     */
    private val _results = MutableStateFlow<List<SearchResult>>(emptyList())
    val results: StateFlow<List<SearchResult>> = _results

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * Clearing sits in its own collector that does not use throttleLatest, so emptying the field
     * clears results without waiting on the throttle.
     */
    init {

        // Update the results based on the user search
        search
            .filter { it.isNotEmpty() }
            .throttleLatest(500L)
            .onEach {
                updateUiFromResults(it)
            }
            .flowOn(coroutinesDispatcherProvider.computation)
            .launchIn(viewModelScope)

        // Set results to empty if search is empty.
        search
            .filter { it.isEmpty() }
            .onEach { _results.value = emptyList() }
            .flowOn(coroutinesDispatcherProvider.computation)
            .launchIn(viewModelScope)

        // The header is added only when the history has entries, so an empty history gives an
        // empty list rather than a lone header.
        searchRepository.history()
            .onEach { history ->
                _history.value = history.toUiComponents(fromHistory = true, includeHeaders = false).let { notEmptyList ->
                    buildList {
                        if (notEmptyList.isNotEmpty()) {
                            add(SearchResult.Header(R.string.history))
                            addAll(notEmptyList)
                        }
                    }
                }
            }
            .flowOn(coroutinesDispatcherProvider.computation)
            .launchIn(viewModelScope)
    }

    /**
     * Stop areas always come before lines, and a group with no items adds no header. For example,
     * two stop areas and no lines with headers on give [Header, StopArea, StopArea].
     */
    private fun SearchResultSet.toUiComponents(fromHistory: Boolean, includeHeaders: Boolean) =
        buildList {
            if (stopAreas.isNotEmpty()) {
                if (includeHeaders) {
                    add(SearchResult.Header(com.calberio.feature.schedules.R.string.schedules_line_search_stop_areas))
                }
                addAll(stopAreas.map { SearchResult.StopArea(it.stopArea, fromHistory) })
            }

            if (lines.isNotEmpty()) {
                if (includeHeaders) {
                    add(SearchResult.Header(R.string.lines))
                }
                addAll(lines.map { SearchResult.Line(it.line, fromHistory) })
            }
        }

    private suspend fun updateUiFromResults(searchInput: String) {
        _loading.value = true
        // The filter in init already drops empty input, so this branch only matters if the method
        // is reached some other way.
        if (searchInput.isEmpty()) {
            _results.value = emptyList()
            _loading.value = false
            return
        }

        // Any thrown exception turns into an empty result set, so a failed search shows an empty
        // list instead of reaching the collector.
        val searchResults = runCatching {
            searchRepository.search(searchInput, setOf(SearchRepository.SearchTypes.Lines, SearchRepository.SearchTypes.StopAreas))
        }.getOrDefault(SearchResultSet(emptyList(), emptyList()))

        // Drops stale responses. If a search for "bu" finishes after the query has become "bus",
        // its results are discarded, but loading is still reset.
        if (_search.value == searchInput) {
            _results.value = searchResults.toUiComponents(fromHistory = false, includeHeaders = true)
        }
        _loading.value = false
    }

    /**
     * Headers map to nothing and return early. Any failure in the repository call is swallowed.
     */
    fun deleteFromHistory(item: SearchResult) {
        when (item) {
            is SearchResult.StopArea -> KSearchResult.StopArea(item.stopArea)
            is SearchResult.Line -> KSearchResult.Line(item.line)
            is SearchResult.Header -> return
        }.let {
            viewModelScope.launch(Dispatchers.Default) {
                runCatching {
                    searchRepository.deleteFromHistory(it)
                }
            }
        }
    }

    fun markInHistory(item: SearchResult) {

        viewModelScope.launch(Dispatchers.Default) {
            when (item) {
                is SearchResult.StopArea -> {
                    // Items shown from history are not marked again, so only picks from live
                    // results are recorded.
                    if (!item.isFromHistory) {
                        runCatching {
                            val toMark = KSearchResult.StopArea(item.stopArea)
                            searchRepository.markInHistory(toMark)
                        }
                    }
                }
                is SearchResult.Line -> {
                    if (!item.isFromHistory) {
                        runCatching {
                            val toMark = KSearchResult.Line(item.line)
                            searchRepository.markInHistory(toMark)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Each new value feeds both collectors in init, so whichever one matches the text's emptiness
     * reacts.
     */
    fun setSearch(search: String) {
        _search.value = search
    }
}

package com.calberio.feature.schedules.lines.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.keepOnlyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ModeLinePagerViewModel(
    private val lineRepository: LineStoreRepository,
    layoutRepo: LayoutsRepository,
    internal val sdkTagManager: SDKTagManager,
) : ViewModel() {

    //tab index
    private val _selectedTab = MutableStateFlow(0)

    private var _state = MutableStateFlow(
        ModeLinePagerViewState(
            emptyList()
        )
    )
    val state: StateFlow<ModeLinePagerViewState>
        get() = _state

    /**
     * Layout data keeps streaming for five seconds after the last subscriber leaves, so short gaps
     * such as configuration changes do not restart it.
     */
    private val tabs: StateFlow<List<LayoutItems.SchedulesTab>> =
        layoutRepo.getLayouts().stream(StoreRequest.cached(Unit, false))
            .keepOnlyData(null)
            .map { it?.tabs.orEmpty() }
            .stateIn(
                scope = viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                initialValue = emptyList()
            )

    /**
     * Every new tab list triggers a full line fetch; the first emission is the empty initial
     * value.
     */
    init {
        tabs
            .onEach { fetchLines(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Each call rebuilds every tab from the given list, so group open flags set by
     * updateGroupFilter are replaced by the repository values.
     */
    private suspend fun fetchLines(tabs: List<LayoutItems.SchedulesTab>) {
        // Every tab shows loading with no items before the fetch, so stale items are never shown
        // during a refresh.
        _state.update {
            ModeLinePagerViewState(
                tabs = tabs.map { tab ->
                    ModeLineViewState(
                        loading = true,
                        items = emptyList(),
                        tab = tab
                    )
                }
            )
        }
        // A failed fetch is treated as no lines: tabs stop loading with empty items and no error
        // message is set.
        val result = lineRepository.linesWithoutDirections.fresh()
        val lines = result.getOrNull().orEmpty()

        _state.update {
            ModeLinePagerViewState(
                tabs = tabs.map { tab ->
                    ModeLineViewState(
                        loading = false,
                        items = lines
                            .asSequence()
                            .filter { line -> tab.modes?.contains(line.mode) ?: true }
                            .map { line ->
                                line.toLineFeature(line.name, isFavorite = false)
                            }
                            .toList(),
                        tab = tab
                    )
                }
            )
        }
    }

    /**
     * Refetches using the tabs currently held, which is empty if layouts have not arrived yet.
     */
    fun refreshData(tabIndex: Int) {
        _selectedTab.value = tabIndex

        viewModelScope.launch(context = Dispatchers.Default) {
            fetchLines(tabs.value)
        }
    }

    /**
     * Only groups with a matching id change; tabs whose groups is null stay null.
     */
    fun updateGroupFilter(tabIndex: Int, id: Int, open: Boolean) {
        _selectedTab.value = tabIndex

        _state.update {
            it.copy(
                tabs = it.tabs.map { tab ->
                    tab.copy(
                        tab = tab.tab.copy(
                            groups = tab.tab.groups?.map { group ->
                                if (group.position == id) {
                                    group.copy(isOpened = open)
                                } else {
                                    group
                                }
                            }
                        )
                    )
                }
            )
        }
    }
}

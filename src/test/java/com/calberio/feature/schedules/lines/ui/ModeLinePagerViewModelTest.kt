package com.calberio.feature.schedules.lines.ui

import android.os.Looper
import com.calberio.core.utilities.option.none
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Maps
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lines screen: each tab lists the lines of its modes, and "see more" opens one group. */
@RunWith(RobolectricTestRunner::class)
class ModeLinePagerViewModelTest {

    /**
     * A Store that ignores the request key and emits a single Data response, marked as coming from
     * the fetcher. Because clear and clearAll do nothing, every stream sees the same value.
     */
    private class FixedStore<K : Any, V : Any>(private val value: V) : Store<K, V> {
        override fun stream(request: StoreRequest<K>): Flow<StoreResponse<V>> =
            flowOf(StoreResponse.Data(value, ResponseOrigin.Fetcher))
        override suspend fun clear(key: K) = Unit
        override suspend fun clearAll() = Unit
    }

    /**
     * The id fills both of the first two fields. The mode is what decides which tabs list the
     * line.
     */
    private fun line(id: String, mode: Mode) =
        Line(id, id, "Line $id", null, mode, "#FF0000", null, null, null, null, null)

    /**
     * A group of commercial mode bus that shows 3 items. The copy below moves to position 1 and
     * takes its own header.
     */
    private val busGroup = LayoutItems.SchedulesTab.Group(
        position = 0,
        headerKey = "Day buses",
        showedItems = 3,
        groupedBy = LayoutItems.SchedulesTab.GroupedBy.CommercialMode(listOf("bus")),
    )
    /**
     * The first tab filters on Mode.BUS. The second has null modes and null groups, and the first
     * test shows that such a tab keeps every line.
     */
    private val tabs = listOf(
        LayoutItems.SchedulesTab("schedules.tab.bus", listOf(Mode.BUS), listOf(busGroup, busGroup.copy(position = 1, headerKey = "Night buses"))),
        LayoutItems.SchedulesTab("schedules.tab.all", null, null),
    )
    private val layouts = LayoutItems(
        homePanels = emptyList(),
        homeWidgets = LayoutItems.HomeWidgets(emptyList(), emptyList()),
        proximities = emptyList(),
        modes = emptyList(),
        layoutTabModes = emptyList(),
        tabs = tabs,
        rocket = RocketItem(),
        lastUpdate = null,
        itineraryOptions = emptyList(),
        appShortcuts = none(),
        boardConfiguration = emptyList(),
        useSectionsInPlacesSearch = false,
        recommendedModes = emptyList(),
        displayTab = true,
        tabModes = emptyList(),
    )

    /**
     * Only linesWithoutDirections holds lines. line holds a failure, so reading it would give an
     * error result rather than a line.
     */
    private val lineRepository = object : LineStoreRepository {
        override val lines: Store<Unit, Result<List<LineWithDirection>>> = FixedStore(Result.success(emptyList()))
        override val linesWithoutDirections: Store<Unit, Result<List<Line>>> =
            FixedStore(Result.success(listOf(line("1", Mode.BUS), line("M", Mode.METRO))))
        override val line: Store<String, Result<LineWithDirection>> = FixedStore(Result.failure(Exception("unused")))
        override val lineMaps: Store<String, Result<List<Maps>>> = FixedStore(Result.success(emptyList()))
    }

    private val layoutsRepository = object : LayoutsRepository {
        override fun getLayouts(): Store<Unit, LayoutItems> = FixedStore(layouts)
        // error throws, so these members fail the test if the view model ever calls them.
        // getLayouts is the one member it can use.
        override fun getItineraryOptions() = error("unused")
        override fun getJourneyOptions() = error("unused")
        override fun getCard(key: String, provider: String?) = error("unused")
    }

    private val viewModel = ModeLinePagerViewModel(
        lineRepository,
        layoutsRepository,
        SDKTagManager(null, null, null, null, null, null),
    )

    /**
     * Loading may finish off the main thread, so each pass idles the main looper, reads the state
     * and sleeps 10 ms. The 500 passes add up to about five seconds of sleep before the test gives
     * up.
     */
    private fun awaitLoaded(): ModeLinePagerViewState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.state.value
            // The emptiness check is needed because none { it.loading } is also true for an empty
            // tab list.
            if (state.tabs.isNotEmpty() && state.tabs.none { it.loading }) return state
            Thread.sleep(10)
        }
        error("the lines never loaded")
    }

    @Test
    fun eachTabListsTheLinesOfItsModes() {
        val state = awaitLoaded()

        assertEquals(listOf("1"), state.tabs[0].items.map { it.id })
        assertEquals(listOf("1", "M"), state.tabs[1].items.map { it.id })
    }

    @Test
    fun seeMoreOpensOnlyTheClickedGroup() {
        awaitLoaded()

        // After this call only the second group, Night buses, reports open, so id 1 selected that
        // group and left the first one closed.
        viewModel.updateGroupFilter(tabIndex = 0, id = 1, open = true)

        assertEquals(listOf(false, true), viewModel.state.value.tabs[0].tab.groups!!.map { it.isOpened })
    }
}

package com.calberio.homearoundme.ui.aroundme

import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.koin.HomeAroundMeMapModule
import com.calberio.maps.model.LatLng
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.koin.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** The home's around-me sheet (the module that the app loads by name with the around-me feature) lists what is near. */
@RunWith(RobolectricTestRunner::class)
class AroundMeListOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn(*HomeAroundMeMapModule().koinModules().toTypedArray())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSheetListsWhatIsNearestFirst() {
        val viewModel = GlobalContext.get().get<AroundMeBottomSheetViewModel>()
        val progress = mutableListOf<Int>()
        viewModel.progressCount.observeForever { progress += it.peekContent() }
        val lists = mutableListOf<List<ListItem>>()
        viewModel.aroundMeList.observeForever { lists += it }
        // The first load, from the network's position, ends before ours starts.
        idleUntil { 100 in progress }
        progress.clear()

        // Beside the Town Hall: its stop, its car sharing station 60 m away, the museum 70 m away.
        viewModel.setAroundMeListFromPosition(LatLng(47.2101, 3.1162))
        idleUntil { 100 in progress }
        val list = lists.last()
        // The category row first and the info footer last.
        assertTrue(list.first() is CategoryItem)
        assertTrue(list.last() is FooterItem.Info)
        assertEquals("Town Hall", (list[1] as StopArea).name)
        assertEquals("Museum", (list[3] as PointOfInterest).name)
    }
}

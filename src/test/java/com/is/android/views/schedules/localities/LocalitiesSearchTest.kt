/*
 * Checks that LocalitiesAdapter's displayed items follow its filter: after setItems, a non-empty
 * filterText with setFilteredData shows just the filtered list, and an empty filterText brings
 * back the full list. The view is a do-nothing ILocalitiesView, because only getItems is checked.
 */
package com.`is`.android.views.schedules.localities

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching the localities list on a network whose stop areas are local: a search narrows it, cleared, all come back. */
@RunWith(RobolectricTestRunner::class)
class LocalitiesSearchTest {

    private val view = object : ILocalitiesView {
        override fun showLoading() {}
        override fun showEmptySearch() {}
        override fun showEmptySearchResults() {}
        override fun showError(errorImageRes: Int?, errorTextRes: Int?) {}
        override fun showLocalities(localities: List<Locality>) {}
    }

    @Test
    fun clearingTheSearchShowsAllTheLocalitiesAgain() {
        // The delegates manager has nothing registered; no row is ever bound here, only the item
        // list is read.
        val adapter = LocalitiesAdapter<IScheduleAdapterItem>(AdapterDelegatesManager(), view)
        val all = listOf(LocalitiesAdapterItem(5, Locality(name = "Lyon")), LocalitiesAdapterItem(5, Locality(name = "Lille")))
        adapter.setItems(all)

        // Each step sets filterText before handing over the filtered data.
        adapter.filterText = "ly"
        adapter.setFilteredData(listOf(all[0]))
        assertEquals(listOf(all[0]), adapter.getItems())

        adapter.filterText = ""
        // The list passed is empty, yet all items return, so an empty filterText takes precedence
        // over the filtered data.
        adapter.setFilteredData(emptyList())
        assertEquals(all, adapter.getItems())
    }
}

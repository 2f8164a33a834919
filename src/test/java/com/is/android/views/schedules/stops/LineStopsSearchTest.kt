package com.`is`.android.views.schedules.stops

import android.os.Looper
import com.calberio.instantbase.model.stop.StopArea
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Searching a line's stops, as LineStopsFragment's search box filters its list: case and accents aside; cleared, all come back. */
@RunWith(RobolectricTestRunner::class)
class LineStopsSearchTest {

    private fun stop(name: String) = StopArea().apply { this.name = name }

    private fun LineStopsAdapter.search(query: String): List<String> {
        var done = false
        filter.filter(query) { done = true }
        while (!done) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return data.map { it.name }
    }

    @Test
    fun aQueryFindsStopsWhateverTheirCaseAndAccentsAndAnEmptyOneRestoresThemAll() {
        val adapter = LineStopsAdapter(RuntimeEnvironment.getApplication(), "T1") { _, _ -> }
        // An ArrayList, as LineStopsFragment hands its answer
        adapter.update(arrayListOf(stop("Église Saint-Jean"), stop("Station"), stop("EGLISE du Port")))

        assertEquals(listOf("Église Saint-Jean", "EGLISE du Port"), adapter.search("eglise"))
        assertEquals(3, adapter.search("").size)
    }
}

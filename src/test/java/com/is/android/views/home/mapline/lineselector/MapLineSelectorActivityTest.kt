/*
 * Fills the app-wide line manager with two lines and opens the selector with T1 as the current id.
 * It then forces a 1080×1920 layout so the recycler view binds its rows. The test checks the tick
 * marker on each row, and that tapping the bus row finishes the activity with RESULT_OK and the
 * bus id as the result extra.
 */
package com.`is`.android.views.home.mapline.lineselector

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.line.Line
import com.`is`.android.Contents
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The map-line screen's line picker: the network's lines, the current one ticked, the tapped one sent back. */
@RunWith(RobolectricTestRunner::class)
class MapLineSelectorActivityTest {

    /**
     * Builds a line with only an id, short and long names and one shared colour, which is all the
     * picker's rows need here.
     */
    private fun line(id: String, sname: String, lname: String) = Line().apply {
        setId(id)
        setSname(sname)
        setLname(lname)
        setColor("#0055A4")
    }

    @Test
    fun theTappedLineGoesBackToTheMapLineScreen() {
        // The line manager is shared app state, so it is cleared first; the item count below is
        // then exactly the two lines added.
        Contents.get().lineManager.lines.clear()
        Contents.get().lineManager.addLine(line("line:T1", "T1", "Tram 1"))
        Contents.get().lineManager.addLine(line("line:B2", "B2", "Bus 2"))
        val intent = MapLineSelectorActivity.getIntent(RuntimeEnvironment.getApplication(), "line:T1")
        val activity = Robolectric.buildActivity(MapLineSelectorActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.mlsa_recycler_view)
        // Robolectric does not lay out views by itself; without this measure and layout no view
        // holders exist and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.adapter!!.itemCount)
        val tram = list.findViewHolderForAdapterPosition(0)!!.itemView
        val bus = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, tram.findViewById<View>(R.id.lsi_selected_line).visibility)
        // INVISIBLE rather than GONE, so the unticked row keeps the marker's space.
        assertEquals(View.INVISIBLE, bus.findViewById<View>(R.id.lsi_selected_line).visibility)

        // performClick calls the row's click listener directly, so the finishing state and result
        // are read right after with no looper idle.
        bus.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("line:B2", shadowOf(activity).resultIntent.getStringExtra(MapLineSelectorActivity.INTENT_KEY_SELECTED_LINE_ID))
    }
}

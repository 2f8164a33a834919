package com.`is`.android.views.schedules.nextdepartures

import com.google.gson.Gson
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A stop area's real-time departures as NextDeparturesFragment lists them: every line and way of the stop, or, once a
 * line and its way are chosen, only that line's departures that way (the way matched whatever its case).
 */
@RunWith(RobolectricTestRunner::class)
class NextDeparturesOfALineTest {

    private val stopArea = Gson().fromJson(
        """{"type":"LINE","lines":[
          {"type":"DIRECTION","line":{"id":"T1"},"directions":[
            {"direction":{"direction":"OUTWARD","display":"University"},"times":[{"lineid":"T1"},{"lineid":"T1"}]},
            {"direction":{"direction":"RETURN","display":"Station"},"times":[{"lineid":"T1"}]}]},
          {"type":"DIRECTION","line":{"id":"B2"},"directions":[
            {"direction":{"direction":"RETURN","display":"Town Hall"},"times":[{"lineid":"B2"}]}]}]}""",
        SchedulesStopArea::class.java,
    )

    private fun rows(line: String?, direction: String?, area: SchedulesStopArea = stopArea) =
        NextDepartureAdapterItemFactory().getAdapterItems(area, line, true, direction).map {
            when (it) {
                is NextDepartureDirectionSectionAdapterItem -> "${it.line?.id} > ${it.scheduleDirection.display}"
                is NextDepartureDirectionTimeAdapterItem -> "  ${it.nextDeparture.lineid}"
                else -> it.toString()
            }
        }

    @Test
    fun eachWayGetsItsHeaderAndTimesAndAChosenLineAndWayKeepOnlyTheirs() {
        assertEquals(
            listOf("T1 > University", "  T1", "  T1", "T1 > Station", "  T1", "B2 > Town Hall", "  B2"),
            rows(null, null),
        )
        assertEquals(listOf("T1 > Station", "  T1"), rows("T1", "return"))
    }

    /** A displayed line that the server sent without its line is left out; the stop's other lines are listed. */
    @Test
    fun aDisplayedLineWithoutItsLineLeavesTheOtherLinesListed() {
        val withoutItsLine = Gson().fromJson(
            """{"type":"LINE","lines":[
              {"type":"DISPLAY","displays":[{"display":"Airport","times":[{"lineid":"X","departuredatetime":"2026-12-14T08:08:00+0100"}]}]},
              {"type":"DIRECTION","line":{"id":"B2"},"directions":[
                {"direction":{"direction":"RETURN","display":"Town Hall"},"times":[{"lineid":"B2"}]}]}]}""",
            SchedulesStopArea::class.java,
        )
        assertEquals(listOf("B2 > Town Hall", "  B2"), rows(null, null, withoutItsLine))
    }
}

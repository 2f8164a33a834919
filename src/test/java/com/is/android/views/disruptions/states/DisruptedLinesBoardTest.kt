/*
 * Builds the lines board items with DisruptionsBoardStatesAdapterItemFactory from three lines and
 * three disruptions. It renders them in a RecyclerView with the section and lines-flow delegates,
 * wired as the board fragment wires them, and clicks a badge. line gives a Line its id as short
 * name plus a mode. disruption wraps a Disruption with a category and a criticity in a
 * LinesDisruption on a single line. A second test checks that sortedByLineName returns one order
 * whatever order the names arrive in.
 */
package com.`is`.android.views.disruptions.states

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.feature.schedules.disruptions.board.data.sortedByLineName
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.R
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesLinesFlowAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSectionAdapterDelegate
import com.`is`.android.views.disruptions.states.factory.DisruptionsBoardStatesAdapterItemFactory
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The lines board with "disrupted lines only": each disrupted line once, with its worst disruption; a badge opens its line. */
@RunWith(RobolectricTestRunner::class)
class DisruptedLinesBoardTest {

    private fun line(id: String, mode: Modes) = Line().apply { this.id = id; sname = id; this.mode = mode.mode }

    private fun disruption(id: String, line: Line, category: String, criticity: String) =
        LinesDisruption(Disruption().apply { this.id = id; this.category = category; this.criticity = criticity })
            .apply { lines = listOf(line) }

    @Test
    fun onlyDisruptedLinesAreListedWithTheirWorstDisruptionAndABadgeOpensItsLine() {
        val tram = line("T1", Modes.TRAM)
        val bus = line("B2", Modes.BUS)
        val metro = line("M3", Modes.METRO)
        // The tram has two disruptions, so the flow keeps one per line: the CRITICAL traffic one
        // wins over the MINOR info. The bus has none and drops out of the flow.
        val board = listOf(
            disruption("info", tram, "INFO", "MINOR"),
            disruption("blocked", tram, "TRAFFIC", "CRITICAL"),
            disruption("works", metro, "WORK", "MEDIUM"),
        )

        // As BoardsLinesUseCase asks for the current board when only disrupted lines are shown.
        val items = DisruptionsBoardStatesAdapterItemFactory().getDisruptionsLines(listOf(tram, bus, metro), board, null, null, true, true)

        val flow = items.filterIsInstance<DisruptionsStatesLinesFlowAdapterItem>().single()
        assertEquals(listOf("T1" to "blocked", "M3" to "works"), flow.disruptionsStatesLineDisruptions.map { it.line.id to it.disruption?.id })

        // The board's list, as DisruptionsBoardsFragment builds it: a tap on the metro badge reports the metro line.
        val clicked = mutableListOf<String>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = DisruptionsStatesAdapter(
                AdapterDelegatesManager<List<DisruptionsStatesAdapterInterface>>()
                    .addDelegate(DisruptionsStatesSectionAdapterDelegate(activity.layoutInflater))
                    .addDelegate(DisruptionsStatesLinesFlowAdapterDelegate(activity.layoutInflater) { clicked += it.id }),
                items,
            )
        }
        // A fixed 1080 by 1920 size plus idling the main looper lets the RecyclerView lay out its
        // rows, so the badges can be reached through findViewById.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        shadowOf(Looper.getMainLooper()).idle()

        // single requires exactly one row to hold a lines_flow_layout; the section rows have none.
        val badges = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ViewGroup>(R.id.lines_flow_layout) }.single()
        assertEquals(2, badges.childCount)
        // Child 1 is the second badge, the metro's, because the badges follow the flow's order, T1
        // then M3.
        badges.getChildAt(1).performClick()
        assertEquals(listOf("M3"), clicked)
    }

    @Test
    fun lineNamesSortTheSameWhicheverOrderTheyCameIn() {
        // "B" has no number: it sorts on one side of the numbered lines, not between them.
        assertEquals(listOf("B", "C1", "A2"), listOf("A2", "B", "C1").sortedByLineName { it })
        // The same three names in another order give the same result, so for these names the sort
        // does not depend on input order.
        assertEquals(listOf("B", "C1", "A2"), listOf("B", "A2", "C1").sortedByLineName { it })
    }
}

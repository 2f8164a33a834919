/*
 * Checks the disruption detail in two forms: the view-based DisruptionDetailFragment, attached to
 * a bare FragmentActivity by show, and the Compose DisruptionDetail and V4Disruption content set
 * straight into an activity. The Compose tests hold their inputs in mutableStateOf, settle once,
 * change the state and settle again, so they check what recomposition shows and not only the first
 * draw. line fills a LineWithDirection with its number in three places, a mode and a red colour.
 * v4 builds a disruption that impacts a whole network by name, with a strike cause and a
 * no-service effect. Line chips are found through the content descriptions in the semantics tree.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calberio.feature.schedules.disruptions.detail.components.DisruptionDetail
import com.calberio.feature.schedules.disruptions.detail.components.V4Disruption
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.KnownDisruptionCauses
import com.calberio.ktulu.schedules.model.KnownDisruptionEffects
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Mode
import com.soywiz.klock.DateTimeTz
import com.`is`.android.R
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.koin.click
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The detail of one disruption, as a board opens it: the disruption, or word that it is gone. */
@RunWith(RobolectricTestRunner::class)
class DisruptionDetailFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so requireView returns its created view
     * without idling the looper first.
     */
    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun aNetworkWideDisruptionShowsItsTitleWithoutASeverityIcon() {
        // Only a title and a "blocking" criticity are set, yet the last assertion expects the
        // warning icon to be gone.
        val disruption = LinesDisruption(Disruption().apply { title = "Works at Station"; criticity = "blocking" })

        val root = show(DisruptionDetailFragment.newInstance(null, disruption))

        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.line_disruption_view).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.disruption_gone).visibility)
        assertEquals("Works at Station", root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.warning_icon).visibility)
    }

    @Test
    fun withoutItsDisruptionTheScreenSaysItIsGone() {
        // An empty arguments Bundle carries no disruption, so the fragment has nothing to show and
        // switches to the disruption_gone view.
        val root = show(DisruptionDetailFragment().apply { arguments = Bundle() })

        assertEquals(View.GONE, root.findViewById<View>(R.id.line_disruption_view).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.disruption_gone).visibility)
    }

    private fun line(number: String, mode: Mode = Mode.BUS) =
        LineWithDirection(number, number, number, null, mode, "#FF0000", null, null, emptyList(), null, null)

    @Test
    fun aDetailGivenMoreLinesOffersToSeeMore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Starting with 3 lines and growing to 14 afterwards checks that "See more" appears when
        // the list grows after the first composition, not only when it is passed in at the start.
        var lines by mutableStateOf((1..3).map { line("$it") })
        activity.setContent {
            DisruptionDetail({}, "Works", emptyList(), emptyList(), lines, emptyList(), {}, {})
        }
        settle()

        lines = (1..14).map { line("$it") }
        settle()
        assertTrue(shownTexts(activity).toString(), "See more" in shownTexts(activity))
        val chips = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertTrue(chips.toString(), chips.any { it.endsWith(" 10") })
    }

    private fun v4(network: String) = com.calberio.ktulu.schedules.model.Disruption(
        id = network, externalId = null, sourceId = null,
        displayStartDate = DateTimeTz.nowLocal(), displayEndDate = DateTimeTz.nowLocal(), lastUpdate = null,
        impactedEntities = listOf(DisruptionImpactedEntity.Network(network)),
        cause = KnownDisruptionCauses.STRIKE, effect = KnownDisruptionEffects.NO_SERVICE,
        applicationPatterns = emptyList(), messages = emptyList(),
    )

    @Test
    fun anotherDisruptionInTheSamePlaceShowsItsOwnNetwork() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Swapping the Tram network for Bus at the same call site checks that the network label
        // recomposes instead of keeping the first disruption's text.
        var disruption by mutableStateOf(v4("Tram"))
        activity.setContent { V4Disruption(disruption, emptyList(), {}, {}) }
        settle()

        disruption = v4("Bus")
        settle()
        assertTrue(shownTexts(activity).toString(), "Whole Bus network" in shownTexts(activity))
    }

    @Test
    fun aDisruptionGivenMoreLinesOffersToSeeMore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var lines by mutableStateOf((1..3).map { line("$it") })
        activity.setContent { V4Disruption(v4("Tram"), lines, {}, {}) }
        settle()

        lines = (1..14).map { line("$it") }
        settle()
        assertTrue(shownTexts(activity).toString(), "See more" in shownTexts(activity))
    }

    @Test
    fun tappingAnAffectedLineOpensThatLine() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var tapped: LineWithDirection? = null
        activity.setContent {
            DisruptionDetail({}, "Works", emptyList(), emptyList(), listOf(line("7"), line("8")), emptyList(), { tapped = it }, {})
        }
        settle()

        val chips = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        click(activity, chips.single { it.endsWith(" 8") })
        assertEquals("8", tapped?.number)
    }

    @Test
    fun aDisruptionListsItsMetroLinesBeforeItsBusLines() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Bus line "1" is passed before metro line "A", so finding " A" first shows the composable
        // orders the lines by mode rather than keeping their input order.
        activity.setContent { V4Disruption(v4("Tram"), listOf(line("1"), line("A", Mode.METRO)), {}, {}) }
        settle()

        val lines = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .filter { it.endsWith(" 1") || it.endsWith(" A") }
        assertTrue(lines.toString(), lines.size == 2 && lines.first().endsWith(" A"))
    }
}

/*
 * Parses rocket layout JSON with Gson, maps it with toRocketItemModel and checks what the mapping
 * keeps. The first test follows the model through RocketHubItemsDelegate into hub rows: a header,
 * a horizontal row of cards, a big card and a portfolio row. The second test stops at the model
 * and checks that a section with an unhandled action type is dropped while the next section stays.
 */
package com.calberio.instantbase.rocket

import androidx.test.core.app.ApplicationProvider
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.PortfolioHubItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.instantbase.rocket.ui.RocketHubItemsDelegate
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.webservice.core.data.layouts.RocketItemResponse
import com.calberio.webservice.core.data.layouts.toRocketItemModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rocket layout that the server sends becomes the hub's rows. */
@RunWith(RobolectricTestRunner::class)
class RocketHubItemsTest {

    /**
     * A titled section with two cards, a lone card with a single action, and an embedded view that
     * names a flow instead of cards.
     */
    private val json = """{"sections":[
        {"title":"rocket_section_mobility","cards":[
            {"service":"BIKE","actions":[{"type":"FilterHomeCategory","category":"BIKE"}]},
            {"service":"CARSHARING","actions":[{"type":"CarSharingFormAction"}]}]},
        {"card":{"service":"KICKSCOOTER","action":{"type":"ScanQRCode","qrCodeTransportMode":"KICKSCOOTER"}}},
        {"embeddedView":{"flow":"ISMTicketingAvailableTicketFlow"}}
    ]}"""

    @Test
    fun sectionsBecomeHeaderCardsAndPortfolioRows() {
        val rocket = Gson().fromJson(json, RocketItemResponse::class.java).toRocketItemModel()

        val rows = RocketHubItemsDelegate().getRocketHubItems(ApplicationProvider.getApplicationContext(), rocket)

        // Four rows: the titled section gives a header and a horizontal row, the lone card gives a
        // big card, and the embedded view gives a portfolio row.
        assertEquals(4, rows.size)
        assertEquals("rocket_section_mobility", (rows[0] as HeaderItem).title)
        // Each card in a titled section is expected to be an Average card, and the cast fails the
        // test otherwise.
        val row = (rows[1] as HorizontalRecyclerItem).items.map { it as CardItem.Average }
        // FilterHomeCategory becomes GoToAroundMe, and its selection type is the BIKE category.
        assertEquals(ProximityFilters.Category.BIKE, (row[0].actions.single() as GoToAroundMe).selectionType)
        // The car-sharing form opens a screen of the MaaS module, which this app lacks.
        assertTrue(row[1].actions.isEmpty())
        assertTrue((rows[2] as CardItem.Big).actions.single() is ScanQrCode)
        assertTrue(rows[3] is PortfolioHubItem)
    }

    @Test
    fun aSectionWithAnActionOfAnotherKindIsDroppedAlone() {
        val json = """{"sections":[
            {"title":"rocket_section_web","cards":[{"service":"BIKE","actions":[{"type":"FilterHomeCategory","category":"BIKE"}]}],
             "actions":[{"type":"WebView","webViewUrl":"https://example.org/"}]},
            {"card":{"service":"KICKSCOOTER","action":{"type":"ScanQRCode","qrCodeTransportMode":"KICKSCOOTER"}}}
        ]}"""

        val rocket = Gson().fromJson(json, RocketItemResponse::class.java).toRocketItemModel()

        // The whole titled section is dropped, BIKE card included, and not just its WebView
        // action. Only the ScanQRCode card section remains.
        assertTrue(rocket.sections.single() is RocketItem.Section.Card)
    }
}

/*
 * Parses a server network description with Gson and converts it with toAppNetwork. It checks that
 * unknown modes, home panels and disruption boards are dropped while the rest is kept. It also
 * checks that operators become brands keyed by id and that guidance mode groups expand into modes.
 * A response without bounds must fail conversion instead of throwing.
 */
package com.calberio.repository.core

import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.repository.core.data.network.toAppNetwork
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network the server describes, as the app reads it. */
@RunWith(RobolectricTestRunner::class)
class AppNetworkResponseTest {

    /**
     * Each list mixes known names with unknown ones such as TELEPORT and NO_SUCH_PANEL, and the
     * operator's logo is blank, so the skip and fallback cases are reached.
     */
    private val json = """
        {"id": 12, "name": "Metro", "lat": 45.75, "lon": 4.85,
         "bounds": {"northwestlat": 46.0, "northwestlon": 4.6, "southeastlat": 45.5, "southeastlon": 5.1},
         "modes": ["BUS", "TELEPORT"],
         "operators": [{"id": "op1", "name": "Bikes", "mode": "BIKESHARING", "logo": " ", "whiteLogo": "white.png", "isZoned": true}],
         "externalGuidanceModes": ["PT", "BIKE"],
         "layouts": {"homePanel": ["BANNERS", "NO_SUCH_PANEL"], "disruption": ["DISRUPTIONS", "NO_SUCH_BOARD"]}}
    """.trimIndent()

    @Test
    fun unknownEntriesAreSkippedAndTheRestIsRead() {
        val network = Gson().fromJson(json, AppNetworkResponse::class.java).toAppNetwork().getOrThrow()

        // The JSON gives no time zone, so Europe/Paris is supplied by the conversion.
        assertEquals(12 to "Europe/Paris", network.id to network.timeZone)
        assertEquals(listOf(Modes.BUS), network.modes)
        assertEquals(listOf(HomePanels.BANNERS), network.layouts.homePanel)
        assertEquals(listOf(AppNetwork.Layouts.Disruption.DISRUPTIONS), network.layouts.disruption)
        // Also absent from the JSON, so this checks that the conversion defaults it to true.
        assertTrue(network.layouts.displayBannerNotification)
        // A blank logo falls back to the white one; the brand is found by its id.
        val brand = network.brands.getValue("op1")
        assertEquals("white.png" to true, brand.logoUrl to brand.hasServiceZones)
        // "PT" stands for every public transport mode, "BIKE" for bikes and bike sharing.
        assertEquals(Modes.PUBLIC_TRANSPORT_MODES + listOf(Modes.BIKE, Modes.BIKESHARING), network.externalGuidanceModes)
        // The southwest latitude 45.5 is taken from southeastlat in the bounds.
        assertEquals(45.5, network.bounds.southwest.latitude, 0.0)
    }

    @Test
    fun aNetworkWithoutBoundsIsRejected() {
        val response = Gson().fromJson("""{"id": 1, "name": "No map"}""", AppNetworkResponse::class.java)

        // A failure result, not an exception, so callers check isSuccess.
        assertFalse(response.toAppNetwork().isSuccess)
    }
}

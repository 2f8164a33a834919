/*
 * Reads two ridesharing journeys from one server response through Gson and toUserJourneys; the
 * second carries a status the app does not know, and only that journey is left out.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class UserJourneyResponseTest {

    /**
     * Every field but the id and the status is the same in each journey, so the status alone
     * decides whether a journey is kept.
     */
    private fun journey(id: String, status: String) = """
        {"id": "$id", "tripKind": "OUTWARD", "statusstring": "$status", "isReady": true,
         "ridesharingtype": "DRIVER", "ridesharingad": {"hour": "08:00"}, "requests": []}
    """

    @Test
    fun aJourneyTheAppCannotReadIsLeftOutAndTheOthersStay() {
        val json = """{"userjourneys": [${journey("1", "PLANNED")}, ${journey("2", "SOMETHING_NEW")}]}"""

        val journeys = Gson().fromJson(json, UserJourneysResponse::class.java).toUserJourneys()

        assertEquals(listOf("1"), journeys.map { it.id })
        assertEquals(true, journeys.single().isDriver())
    }
}

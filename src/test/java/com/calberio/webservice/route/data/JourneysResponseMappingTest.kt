/*
 * Builds a journey service answer from string helpers, maps it with toGroupsContainer and checks
 * the single group's results. One journey is complete and one lacks an id, and only the complete
 * one is expected to come through, with its bus leg.
 */
package com.calberio.webservice.route.data

import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A journey search answer, as the journey service sends it, becomes the result groups. */
class JourneysResponseMappingTest {

    /**
     * Every stop shares the same coordinates; only the id and name differ.
     */
    private fun stop(id: String) = """{"id":"$id","name":"Stop $id","lat":45.76,"lon":4.83}"""

    /**
     * A null id leaves the "id" key out of the JSON entirely.
     */
    private fun journey(id: String?) = """{
        ${id?.let { "\"id\":\"$it\"," } ?: ""}
        "realStartDateTimeIso8601":"2026-12-14T08:00:00+0100",
        "arrivalDateTimeIso8601":"2026-12-14T08:20:00+0100",
        "totaltime":1200,
        "paths":[{"mode":"BUS","start":${stop("A")},"end":${stop("B")},
            "startDateTimeIso8601":"2026-12-14T08:00:00+0100",
            "arrivalDateTimeIso8601":"2026-12-14T08:20:00+0100","distance":3200.0,"shape":"abc"}]
    }"""

    /**
     * One TRANSPORT group whose results hold the journey "first" and one journey without id.
     */
    private val json = """{"estimatedResults":false,"groups":[{"name":"TRANSPORT","display":true,"errors":[],
        "results":{"journeys_id":"j1","from":${stop("A")},"to":${stop("B")},
        "journeys":[${journey("first")},${journey(null)}]}}]}"""

    @Test
    fun journeysAndTheirLegsAreMapped_aJourneyWithoutIdIsLeftOut() {
        // An empty map is passed as toGroupsContainer's only argument.
        val container = Gson().fromJson(json, JourneysResponse::class.java).toGroupsContainer(emptyMap())

        val results = container.groups.single().results
        assertEquals("A", results.from.id)
        // single() fails unless the journey without id was left out.
        val journey = results.journeys.single()
        assertEquals("first", journey.id)
        assertEquals(1200, journey.totalTime)
        val path = journey.paths.single()
        // The path's "BUS" mode string is expected as Transport.Mode(Modes.BUS).
        assertEquals(Transport.Mode(Modes.BUS), path.transport)
        // The leg's single shape string becomes a one-item list.
        assertEquals(listOf("abc"), path.shapes)
        assertEquals("B", path.end.id)
    }
}

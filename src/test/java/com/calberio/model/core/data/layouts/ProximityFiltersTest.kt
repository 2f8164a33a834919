/*
 * Checks Type.from, which maps a layout type name to its filter type. A stop point name matches in
 * any case and keeps its modes and filterable flag. A park drops the modes it is given. A name
 * with a leading space throws IllegalStateException.
 */
package com.calberio.model.core.data.layouts

import com.calberio.model.core.data.layouts.ProximityFilters.Type
import com.calberio.model.core.data.transport.Modes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The around-me filters read from the network layout: a type name becomes its filter type. */
class ProximityFiltersTest {

    @Test
    fun typeNamesMatchWhateverTheirCaseAndStopsKeepTheirModes() {
        val type = Type.from("STOPPOINT", modes = mapOf(Modes.BUS to true), filterable = true)
        assertTrue(type is Type.StopPoint)
        assertEquals(mapOf(Modes.BUS to true), type.modes())
        assertTrue(type.filterable)
    }

    @Test
    fun typesWithoutModesDropTheModesGiven() {
        val type = Type.from("park", modes = mapOf(Modes.BUS to true))
        assertTrue(type is Type.Park)
        assertEquals(emptyMap<Modes, Boolean>(), type.modes())
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownNameIsRefused() {
        // The space is not trimmed, so this name matches no type.
        Type.from(" StopPoint")
    }
}

/*
 * Describes one route tab as an itinerary kind paired with the transport modes it covers, compared
 * and hashed by both values.
 */
package com.calberio.model.core.data.layouts

import com.calberio.model.core.data.transport.Modes

class RouteTabs(
    val name: Itinerary,
    val modes: List<Modes>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteTabs) return false
        if (name != other.name) return false
        if (modes != other.modes) return false

        return true
    }

    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = 31 * _hashCode + name.hashCode()
        _hashCode = 31 * _hashCode + modes.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        return "RouteTabs(name=$name, modes=$modes)"
    }

    /**
     * Each mode string matches its constant name except SCOOTER, whose mode is
     * FREEFLOATINGSCOOTER, so mapping a mode string back to a constant must compare against mode
     * rather than call valueOf.
     */
    enum class Itinerary(val mode: String) {
        TRANSPORT("TRANSPORT"),
        WALK("WALK"),
        BIKE("BIKE"),
        CAR("CAR"),
        PRIVATETAXI("PRIVATETAXI"),
        RIDEHAILING("RIDEHAILING"),
        RIDESHARING("RIDESHARING"),

        SCOOTER("FREEFLOATINGSCOOTER"),
        VTC("VTC"),

        ALL("ALL")
    }
}

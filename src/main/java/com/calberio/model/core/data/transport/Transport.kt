/*
 * Wraps a Modes, Step or Poi value in one sealed type so that a string code can be classified as
 * any of them. The from function tries Poi, then Step, then Modes, and returns the first match or
 * null.
 */
package com.calberio.model.core.data.transport

sealed class Transport {
    data class Mode(val mode: Modes) : Transport()
    /**
     * The nested Step and Poi shadow the top-level enums, hence the full package names.
     */
    data class Step(val step: com.calberio.model.core.data.transport.Step) : Transport()
    data class Poi(val poi: com.calberio.model.core.data.transport.Poi) : Transport()

    fun innerEquals(other: Any?): Boolean {
        return when {
            // Compares against a bare enum, not another wrapper: Mode(Modes.BUS) matches Modes.BUS
            // but not Mode(Modes.BUS).
            this is Mode && other is Modes -> this.mode == other
            this is Poi && other is com.calberio.model.core.data.transport.Poi -> this.poi == other
            this is Step && other is com.calberio.model.core.data.transport.Step -> this.step == other
            else -> false
        }
    }

    companion object {
        @JvmStatic
        fun from(type: String): Transport? {
            val poi = com.calberio.model.core.data.transport.Poi.from(type)
            if (poi != null) {
                return Poi(poi)
            }
            val step = com.calberio.model.core.data.transport.Step.from(type)
            if (step != null) {
                return Step(step)
            }
            val mode = Modes.fromEnumNullable(type)
            if (mode != null) {
                return Mode(mode)
            }
            return null
        }
    }
}

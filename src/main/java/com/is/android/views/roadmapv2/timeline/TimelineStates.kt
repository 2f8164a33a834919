package com.`is`.android.views.roadmapv2.timeline

/**
 * Expanded/collapsed states of the timeline rows, kept by adapter position and tag so that a
 * recycled view holder shows the state of the row it is bound to.
 */
class TimelineStates {

    private val states = HashMap<Int, MutableMap<String, Any>>()

    fun storeState(adapterPos: Int, tag: String, value: Boolean) {
        states.getOrPut(adapterPos) { HashMap() }[tag] = value
    }

    fun getStateBoolean(adapterPos: Int, tag: String, defaultValue: Boolean): Boolean {
        return states[adapterPos]?.get(tag) as? Boolean ?: defaultValue
    }

    /**
     * Flips the stored value (defaultValue when none is stored) and returns the new one.
     */
    fun toggleStateBoolean(adapterPos: Int, tag: String, defaultValue: Boolean): Boolean {
        val newValue = !getStateBoolean(adapterPos, tag, defaultValue)
        storeState(adapterPos, tag, newValue)
        return newValue
    }

    fun clear() {
        states.clear()
    }
}

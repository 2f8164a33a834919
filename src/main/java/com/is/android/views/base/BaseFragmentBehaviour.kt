package com.`is`.android.views.base

/**
 * A behaviour that a fragment holds and tells of each [BaseFragmentState] it goes through.
 */
interface BaseFragmentBehaviour {
    fun onFragmentEvent(fragmentState: BaseFragmentState)
}

package com.`is`.android.views.base

/**
 * A behaviour that a [BaseActivity] holds and tells of each [BaseActivityState] it goes through.
 */
interface BaseActivityBehaviour {
    fun onActivityEvent(activityState: BaseActivityState)
}

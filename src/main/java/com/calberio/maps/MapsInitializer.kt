/*
 * Resolves a DefaultMapsInitializer from the activity's Koin scope and hands it the activity; the
 * lookup fails if nothing is bound.
 */
package com.calberio.maps

import android.app.Activity
import org.koin.android.ext.android.getKoinScope

object MapsInitializer {

    fun initialize(activity: Activity) {
        val scope = activity.getKoinScope()
        val defaultMapsInitializer: DefaultMapsInitializer = scope.get()
        defaultMapsInitializer.initialize(activity)
    }
}

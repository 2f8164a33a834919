/*
 * When invoked, navigates with the fragment's nav controller to the main class that
 * Feature.Authentication resolves for the given context.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.Context
import com.calberio.core.util.Feature

internal class NavigateToMainClassAction(
    private val context: Context,
    private val fragment: JourneyTimetableTabFragment
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigate(Feature.Authentication.getMainClass(context))
    }
}

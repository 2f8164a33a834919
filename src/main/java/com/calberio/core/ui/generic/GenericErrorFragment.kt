/*
 * Shows a centred text built in code. newInstance stores the message and the navigation events
 * flag in the arguments, so both survive the fragment being recreated from them.
 */
package com.calberio.core.ui.generic

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Page shown in place of a screen that could not be built: it displays the message it was given.
 */
class GenericErrorFragment : NavigationFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the flag before super.onCreate runs, since a recreated instance does not pass
        // through newInstance. A missing key keeps the current value.
        arguments?.let { navigationEventsEnabled = it.getBoolean(ARG_WITH_NAVIGATION_EVENTS, navigationEventsEnabled) }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            // A null or missing message shows an empty text.
            text = arguments?.getString(ARG_MESSAGE).orEmpty()
        }

    companion object {
        private const val ARG_MESSAGE = "generic_error_message"
        private const val ARG_WITH_NAVIGATION_EVENTS = "generic_error_with_navigation_events"

        @JvmStatic
        @JvmOverloads
        fun newInstance(message: String?, withNavigationEvents: Boolean = false): GenericErrorFragment =
            GenericErrorFragment().apply {
                arguments = bundleOf(ARG_MESSAGE to message, ARG_WITH_NAVIGATION_EVENTS to withNavigationEvents)
                // Also set directly, so the new instance carries the flag before onCreate reads
                // the arguments.
                navigationEventsEnabled = withNavigationEvents
            }
    }
}

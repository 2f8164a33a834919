/*
 * Yields the host activity of the given fragment each time it is invoked.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityForSchedulesViewModel(
    private val fragment: Fragment
) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {

        // Fails with IllegalStateException when the fragment has no activity yet or any more.
        return fragment.requireActivity()
    }
}

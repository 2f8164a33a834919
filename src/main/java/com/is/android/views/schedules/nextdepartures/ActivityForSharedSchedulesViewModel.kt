/*
 * Produces the fragment's host activity lazily, for code that needs an activity producer.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityForSharedSchedulesViewModel(
    private val fragment: Fragment
) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {

        // requireActivity throws IllegalStateException if called before attach or after detach.
        return fragment.requireActivity()
    }
}

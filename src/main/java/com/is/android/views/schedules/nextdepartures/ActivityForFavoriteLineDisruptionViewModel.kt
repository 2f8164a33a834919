/*
 * Hands out the fragment's host activity on demand, as a function value, so the lookup happens
 * only when it is called.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityForFavoriteLineDisruptionViewModel(
    private val fragment: Fragment
) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {

        // Throws IllegalStateException if the fragment is not attached at call time.
        return fragment.requireActivity()
    }
}

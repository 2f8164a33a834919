package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Defers requireActivity() until invoked, so it throws only if called while the fragment is
 * detached, not at construction.
 */
internal class RequireActivityProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}

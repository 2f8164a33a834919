/*
 * Yields the fragment's host activity on invocation; requireActivity throws if the fragment is
 * unattached then.
 */
package com.`is`.android.views.roadmapv2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}

/*
 * Supplies the fragment's activity lazily, and requireActivity throws if the fragment is not
 * attached.
 */
package com.calberio.homearoundme.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity = fragment.requireActivity()

}

/*
 * Exposes one fixed fragment instance as a function that returns it on every call.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

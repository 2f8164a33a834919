/*
 * Wraps one fragment as a lambda that returns the same instance on every call.
 */
package com.calberio.route.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): (() -> Fragment) {

	override fun invoke(): Fragment = fragment

}

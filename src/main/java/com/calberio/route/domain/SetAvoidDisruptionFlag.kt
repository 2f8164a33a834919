/*
 * Forwards an avoid-disruption flag to the route screen by finding the RouteFragment in the given
 * fragment's navigation stack and setting the flag on that fragment's RouteViewModel.
 */
package com.calberio.route.domain

import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SetAvoidDisruptionFlag : com.calberio.core.domain.SetAvoidDisruptionFlag() {

    override operator fun invoke(flag: Boolean, fragment: NavigationFragment) {
        val controller = fragment.findNavController()
        // If getFragmentAt returns null for that depth, the flag is never set.
        controller.getFragmentAt(controller.findFragmentDepth(RouteFragment::class.java))?.let { rootFragment ->
            val viewModel = rootFragment.getViewModel<RouteViewModel>()
            viewModel.setAvoidDisruptionFlag(flag)
        }
    }
}

/*
 * Forwards a refresh flag to the route screen by finding the RouteFragment in the given fragment's
 * navigation stack and calling setRefreshFlag on its RouteViewModel.
 */
package com.calberio.route.domain

import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SetRouteRefreshFlag : com.calberio.core.domain.SetRouteRefreshFlag() {

    override operator fun invoke(flag: Boolean, fragment: NavigationFragment) {
        val controller = fragment.findNavController()
        // A null from getFragmentAt leaves the flag unset.
        controller.getFragmentAt(controller.findFragmentDepth(RouteFragment::class.java))?.let { rootFragment ->
            val viewModel = rootFragment.getViewModel<RouteViewModel>()
            // The flag goes to the RouteFragment's view model, not the calling fragment's.
            viewModel.setRefreshFlag(flag)
        }
    }
}

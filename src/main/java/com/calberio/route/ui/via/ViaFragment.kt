/*
 * Confirms a duration for one via stop: on the validate click it passes the view model's duration
 * and this screen's via index to the RouteViewModel of the RouteFragment found in the navigation
 * stack, then pops back; if no RouteFragment is found there, it shows a generic error toast
 * instead.
 */
package com.calberio.route.ui.via

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.calberio.core.R as CoreR
import com.calberio.route.R
import com.calberio.route.databinding.ViaFragmentBinding
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.calberio.core.util.CoreDataFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ViaFragment: CoreDataFragment<ViaFragmentBinding, ViaViewModel>(
    layoutRes = R.layout.via_fragment,
    errorMessageRes = CoreR.string.duration_etape
) {
    override val viewModel: ViaViewModel by viewModel()

    /**
     * Falls back to 0 when the fragment has no arguments; Bundle.getInt also returns 0 when the
     * key is missing.
     */
    private val viaIndex: Int by lazy { arguments?.getInt(INTENT_VIA_INDEX) ?: 0 }

    override fun ViaViewModel.registerUI() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.validate.setOnClickListener {
            findNavController().apply {
                // Finds the RouteFragment by its depth in the back stack, so the duration goes to
                // that existing screen's view model rather than to a new one.
                val routeFragment = getFragmentAt(findFragmentDepth(RouteFragment::class.java))
                if (routeFragment is RouteFragment) {
                    routeFragment.getViewModel<RouteViewModel>().setViaDuration(viaIndex, viewModel.getDuration())
                    findNavController().popBack()
                } else {
                    Toast.makeText(requireContext(), CoreR.string.error_generic, Toast.LENGTH_SHORT).apply { show() }
                }
            }
        }
    }

    companion object {
        /**
         * Argument key that viaIndex is read from.
         */
        const val INTENT_VIA_INDEX = "INTENT_VIA_INDEX"
    }
}

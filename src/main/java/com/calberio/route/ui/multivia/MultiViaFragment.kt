/*
 * Shows and edits the via list of the route screen below this one in the navigation stack. The
 * fragment keeps no list of its own. It renders RouteViewModel.viaList as step rows plus a final
 * add row, and it sends each edit back through addOrUpdateVia or removeVia, whose change the
 * observer then redraws. A place is picked through the via search; when durations are enabled,
 * tapping a via opens ViaFragment for that index instead.
 */
package com.calberio.route.ui.multivia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.features.Search
import com.calberio.route.R
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.calberio.route.ui.via.ViaFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Edits the vias of the journey search: a row per via (its place, and the time spent there when
 * the network offers it) and a row to add one. The vias are those of the route screen below.
 */
class MultiViaFragment : NavigationFragment() {

    /**
     * A missing bundle or key counts as false, so tapping a via then starts a place search.
     */
    private val withDuration: Boolean by lazy { arguments?.getBoolean(INTENT_VIA_WITH_DURATION) ?: false }

    /**
     * Looked up on each access rather than cached. It is null when no RouteFragment is in the
     * stack, and onViewCreated then leaves the screen unbound.
     */
    private val routeViewModel: RouteViewModel?
        get() = findNavController().run {
            (getFragmentAt(findFragmentDepth(RouteFragment::class.java)) as? RouteFragment)?.getViewModel()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.multivia_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = routeViewModel ?: return

        val adapter = multiViaAdapter(
            onViaItemClick = { step ->
                if (withDuration) {
                    findNavController().navigate(ViaFragment(), bundleOf(ViaFragment.INTENT_VIA_INDEX to step.index))
                } else {
                    searchVia(viewModel, step.index)
                }
            },
            onRemoveViaItemClick = { step -> viewModel.removeVia(step.index) },
            onAddViaItemClick = { addStep -> searchVia(viewModel, addStep.index) },
        )
        view.findViewById<RecyclerView>(R.id.multiviaRecycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.multiviaValidate).setOnClickListener { onValidateClick(this, it) }

        // The add row's index equals the list size. With two vias, the rows get indices 0 and 1
        // and the add row gets 2, so adding from it passes index 2 to addOrUpdateVia.
        viewModel.viaList.observe(viewLifecycleOwner) { vias ->
            adapter.items = vias.mapIndexed { index, (title, duration) ->
                MultiViaItem.Step(index, title, duration)
            } + MultiViaItem.AddStep(vias.size)
        }
    }

    private fun searchVia(viewModel: RouteViewModel, index: Int) {
        // The search is tied to the view's lifecycle, so it is cancelled if the view is destroyed
        // before a place comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result leaves the vias unchanged.
            Search.getPoi(requireContext(), Search.SearchMode.VIA)?.let { poi ->
                viewModel.addOrUpdateVia(index, poi)
            }
        }
    }

    companion object {
        const val INTENT_VIA_WITH_DURATION = "INTENT_VIA_WITH_DURATION"

        @JvmStatic
        fun onValidateClick(fragment: MultiViaFragment, view: View) {
            fragment.findNavController().popBack()
        }
    }
}

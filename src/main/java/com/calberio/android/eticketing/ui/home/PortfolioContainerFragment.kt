/*
 * Hosts the portfolio screen, whose toolbar title comes from a string resource. A boolean resource
 * decides whether the options menu is shown at all. Picking the view-options item opens a bottom
 * sheet, whose entries the injected provider builds from the view model's connection state and the
 * navigation controller.
 */
package com.calberio.android.eticketing.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.PortfolioContainerFragmentBinding
import com.calberio.android.eticketing.ui.common.BottomSheetOptionsProvider
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
internal class PortfolioContainerFragment : NavigationFragment() {

    private val viewModel: EticketingHomeViewModel by viewModel()

    private val optionsItem by inject<BottomSheetOptionsProvider>()

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(title = getString(R.string.mTicket_pages_use_ticket))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Driving this from a resource lets each build turn the portfolio options on or off
        // without a code change.
        setHasOptionsMenu(resources.getBoolean(R.bool.eticketing_should_display_portfolio_options))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false leaves attaching the root view to the fragment framework, which adds the
        // returned view itself.
        val binding = PortfolioContainerFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.container_options, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.legacy_action_view_options -> {
                // The sheet entries are rebuilt on each tap, so they reflect the connection state
                // at that moment.
                BottomSheetMenu.show(
                    requireActivity(),
                    optionsItem.getPortfolioItems(
                        requireContext(),
                        viewModel.isConnected(),
                        findNavController()
                    )
                )
                // Returning true marks the click as handled; any other item id falls through to
                // the default handling.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

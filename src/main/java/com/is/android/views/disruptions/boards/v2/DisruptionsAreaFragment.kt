/*
 * A Compose screen that lists the board items of one area. Koin builds the view model from the
 * area id and current flag in the arguments, and its state drives either a progress spinner or a
 * lazy list of DisruptionItem rows. Only clicks on sub-network items lead anywhere: they open
 * DisruptionsV2Activity with that sub-network's sorted disruptions.
 */
package com.`is`.android.views.disruptions.boards.v2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.calberio.design.compose.ui.ComposeFragment
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The disrupted sub-networks of one area of the board, for the period (current or future) the
 * board showed; a sub-network opens its disruptions.
 */
class DisruptionsAreaFragment : ComposeFragment() {

    /**
     * The arguments are read when the view model is first created, so the fragment must come from
     * newInstance or requireArguments throws.
     */
    private val viewModel: DisruptionsAreaViewModel by viewModel {
        parametersOf(requireArguments().getString(ARG_AREA_ID), requireArguments().getBoolean(ARG_IS_CURRENT))
    }

    /**
     * The toolbar title is the area name passed to newInstance, and it is null without arguments.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = arguments?.getString(ARG_NAME))

    @Composable
    override fun SetContent() {
        val state by viewModel.state.collectAsState()
        val context = LocalContext.current
        // While loading, only the spinner is composed; the early return skips the list.
        if (state.loading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            return
        }
        LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
            // Items are keyed by uuid, so rows keep their state when the order changes, and
            // duplicate uuids would make LazyColumn throw. Clicked items other than sub-networks
            // are ignored.
            items(state.disruptions, key = { it.uuid }) { item ->
                DisruptionItem(item) { clicked ->
                    if (clicked is BoardDisruptionItem.SubnetworkDisruptions) {
                        DisruptionsV2Activity.launchActivity(
                            context = context,
                            sourceScreenIsCurrent = clicked.isCurrent,
                            sortByLineGroups = clicked.timeSorted,
                            subnetworkName = clicked.name,
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_AREA_ID = "areaId"
        private const val ARG_NAME = "name"
        private const val ARG_IS_CURRENT = "isCurrent"

        fun newInstance(areaId: String, name: String, isCurrent: Boolean): DisruptionsAreaFragment =
            DisruptionsAreaFragment().apply {
                arguments = bundleOf(ARG_AREA_ID to areaId, ARG_NAME to name, ARG_IS_CURRENT to isCurrent)
            }
    }
}

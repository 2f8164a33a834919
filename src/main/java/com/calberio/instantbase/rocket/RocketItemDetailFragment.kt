/*
 * Shows the detail of one hub card with Compose, driven by a view model built from the fragment's
 * arguments. newInstance packs the title, colour, service and partner into those arguments.
 * SetContent collects the view model's card and two loading flags and draws nothing until a card
 * arrives. Each button runs its action through the shared click handler with its own loader, so
 * the two spinners stay independent.
 */
package com.calberio.instantbase.rocket

import androidx.annotation.ColorRes
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.toRegularAction
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.rocket.RocketItemDetailViewModel.Companion.ARG_COLOR_RES
import com.calberio.instantbase.rocket.RocketItemDetailViewModel.Companion.ARG_PARTNER_ID
import com.calberio.instantbase.rocket.RocketItemDetailViewModel.Companion.ARG_SERVICE
import com.calberio.instantbase.rocket.RocketItemDetailViewModel.Companion.ARG_TITLE
import com.calberio.instantbase.rocket.domain.getColorRes
import com.calberio.model.core.data.layouts.RocketService
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Detail of one hub card: its header, its first two actions as buttons, its description and the
 * providers that its actions go through. An action runs as the matching server action.
 */
class RocketItemDetailFragment : ComposeFragment() {

    /**
     * The arguments, or an empty bundle when none were set, seed the view model's saved state, so
     * the view model sees the values newInstance stored.
     */
    private val viewModel: RocketItemDetailViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    /**
     * The toolbar title is read from the view model, which takes it from the arguments.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = viewModel.title)

    @Composable
    override fun SetContent() {
        // remember keeps one Flow per composition so that recomposing does not restart collection.
        // While the card is still null the function returns and the screen stays empty.
        val card = remember { viewModel.card.asFlow() }.collectAsState(null).value ?: return
        val primaryActionIsLoading by remember { viewModel.primaryActionIsLoading.asFlow() }.collectAsState(false)
        val secondaryActionIsLoading by remember { viewModel.secondaryActionIsLoading.asFlow() }.collectAsState(false)
        // A colour passed in the arguments wins; otherwise the service's own colour is used. The
        // providers block shows only if at least one action lists a provider.
        RocketItemDetailContent(
            card = card,
            color = colorResource(viewModel.colorRes ?: card.service.getColorRes()),
            showProvidersBlock = card.actions.any { it.providers.isNotEmpty() },
            primaryActionIsLoading = primaryActionIsLoading,
            secondaryActionIsLoading = secondaryActionIsLoading,
            modifier = Modifier.verticalScroll(rememberScrollState()),
            onPrimaryActionClicked = { it.perform(viewModel.primaryActionIsLoading) },
            onSecondaryActionClicked = { it.perform(viewModel.secondaryActionIsLoading) },
        )
    }

    /**
     * toRegularAction can return null, and then the click does nothing and the loader stays
     * untouched.
     */
    private fun RocketHubItem.Action.perform(loader: MutableLiveData<Boolean>) {
        toRegularAction()?.onClickEventFromType(this@RocketItemDetailFragment, null, loader = loader)
    }

    companion object {
        /**
         * RocketService.valueOf throws IllegalArgumentException when service is not the exact name
         * of an enum constant, so an unknown name fails here before the fragment exists.
         */
        fun newInstance(title: String, @ColorRes colorRes: Int, service: String, partnerId: String?) =
            RocketItemDetailFragment().apply {
                // The keys come from the view model's companion, so the writer and the reader of
                // the bundle share them. The enum is stored whole, and partnerId may be null.
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_COLOR_RES to colorRes,
                    ARG_SERVICE to RocketService.valueOf(service),
                    ARG_PARTNER_ID to partnerId,
                )
            }
    }
}

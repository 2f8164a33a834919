/*
 * Posts an Event holding the repository's connected-user flag to the view model's
 * _subscriptionsClicked.
 */
package com.calberio.route.ui.settings

import com.calberio.sdk.result.Event

internal class PostSubscriptionsClicked(
    private val viewModel: JourneySettingsViewModel
) {

    suspend fun run() {
        viewModel._subscriptionsClicked.postValue(Event(viewModel.tokenRepository.hasConnectedUser()))
    }
}

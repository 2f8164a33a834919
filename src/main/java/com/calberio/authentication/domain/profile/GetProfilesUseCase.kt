/*
 * Turns a list of profile card delegates into a flow of profile cards. The flow is cold, so
 * nothing is fetched until it is collected.
 */
package com.calberio.authentication.domain.profile

import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.authentication.data.profile.ProfileCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class GetProfilesUseCase constructor(private val delegates: List<ProfileCardDelegate>) {

    operator fun invoke(): Flow<ProfileCard> {
        return flow {
            // Delegates are asked one after another in list order, so cards arrive in the same
            // order as the list.
            for (delegate in delegates) {
                // A failed delegate yields null, which filterNotNull drops. With three delegates
                // where the second fails, the flow emits two cards.
                emit(delegate.getAdapterItems().getOrNull())
            }
        }.filterNotNull()
    }
}

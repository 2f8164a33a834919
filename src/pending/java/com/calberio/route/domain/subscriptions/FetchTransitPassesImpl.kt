package com.calberio.route.domain.subscriptions

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.route.transitpass.TransitPass
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.model.route.transitpass.TransitPasses
import com.calberio.repository.route.TransitPassRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FetchTransitPassesImpl(
    private val repository: TransitPassRepository,
    private val getUser: GetUserUseCase,
) : FetchTransitPasses {
    /**
     * Marks each item selected when its id is among the user's itinerary pass ids, recursing into
     * every category so nested items are marked too.
     */
    private fun initializeWithUserInfo(
        transitPassSet: TransitPassSet,
        user: UserInfo.Default?,
    ): TransitPassSet {
        // With no user the set is returned as is, so isSelected keeps whatever the repository
        // gave.
        if (user == null) {
            return transitPassSet
        }
        val updatedSet = transitPassSet.copy(
            items = transitPassSet.items.map {
                // The id list is rebuilt for every item, so each call is items times itinerary
                // passes.
                it.copy(
                    enabled = user.transitPassesItinerary.map { info -> info.id }
                        .contains(it.id)
                )
            },
            categories = transitPassSet.categories.map {
                initializeWithUserInfo(it, user)
            }
        )

        return updatedSet
    }

    /**
     * Cached request with refresh, combined with the user flow: a user change re-marks the last
     * response, and a new response is marked with the latest user.
     */
    override operator fun invoke(): Flow<StoreResponse<Result<TransitPasses>>> = repository.getPasses()
        .stream(StoreRequest.cached(Unit, true))
        .combine(getUser()) { response: StoreResponse<Result<TransitPasses>>, user ->
            when (response) {
                is StoreResponse.Data -> {
                    // Only a successful result is rewritten; an error result keeps its value and
                    // origin.
                    StoreResponse.Data(
                        value = when (val result = response.value) {
                            is Result.Success<TransitPasses> ->
                                Result.Success(
                                    data = result.data.let { it ->
                                        it.copy(
                                            publicTransit = it.publicTransit?.let { transitPassSet -> initializeWithUserInfo(transitPassSet, user) },
                                            msp = it.msp?.let { transitPassSet -> initializeWithUserInfo(transitPassSet, user) },
                                        )
                                    }
                                )
                            else -> response.value
                        },
                        origin = response.origin
                    )
                }

                else -> {
                    response
                }
            }
        }
}

/*
 * Builds the bike station detail view model for Koin from two resolved use cases, one more
 * dependency resolved by type and an id supplied by the caller.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailViewModel

import org.koin.core.definition.Definition

/**
 * The id is destructured from the resolution parameters, so callers must pass a String through
 * parametersOf or resolution fails.
 */
internal val bikeStationDetailViewModelDefinition: Definition<BikeStationDetailViewModel> = { (prebookedId: String) ->
    val bikesUseCase: GetProximityBikeStationBikesUseCase = get()
    val placeItemBrandUseCase: GetPlaceItemBrandUseCase = get()
    BikeStationDetailViewModel(
        bikesUseCase,
        get(),
        prebookedId,
        placeItemBrandUseCase,
    )
}

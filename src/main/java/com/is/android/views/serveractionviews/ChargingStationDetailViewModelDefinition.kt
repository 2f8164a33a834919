/*
 * Creates the charging station detail view model from a context passed in at resolution time and a
 * docks use case resolved from the Koin scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.ChargingStationContext
import com.`is`.android.views.serveractionviews.chargingstationdetail.ChargingStationDetailViewModel

import org.koin.core.definition.Definition

/**
 * Callers must pass a ChargingStationContext as the first parameter, or resolution fails.
 */
internal val chargingStationDetailViewModelDefinition: Definition<ChargingStationDetailViewModel> = { (chargingStationContext: ChargingStationContext) ->
    ChargingStationDetailViewModel(
        chargingStationContext = chargingStationContext,
        getChargingStationDocksUseCase = get(),
    )
}

/*
 * Step for a free-floating vehicle leg that carries its cost, vehicle information, actions and
 * indications, all mutable and all with defaults.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation
import com.calberio.instantbase.model.trip.results.Indication
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.webservice.actions.data.ActionResponse

data class FreeFloatingVehicleStep(
        var cost: Int = -1,
        var freeFloatingInfo: FreeFloatingVehicleInformation = FreeFloatingVehicleInformation(),
        var actions: List<ActionResponse> = emptyList(),
        var indications: List<Indication> = emptyList()
): Step(){
    /**
     * Reports intermediate timeline entries exactly when at least one indication is present.
     */
    override fun hasTimelineIntermediateSteps() = !indications.isEmpty()
}

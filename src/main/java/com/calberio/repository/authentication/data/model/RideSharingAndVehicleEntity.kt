/*
 * Pairs one ride-sharing profile with its vehicles; the vehicle list may be null.
 */
package com.calberio.repository.authentication.data.model

data class RideSharingAndVehicleEntity(
    val rideSharingEntity: RideSharingEntity,
    val vehicleEntity: List<RideSharingVehicleEntity>?
)

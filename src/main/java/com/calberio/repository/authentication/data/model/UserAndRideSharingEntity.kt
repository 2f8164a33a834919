/*
 * Joins a user to a ride-sharing profile and its vehicles, which may be null.
 */
package com.calberio.repository.authentication.data.model

data class UserAndRideSharingEntity(
    val userEntity: UserEntity,
    val rideSharingAndVehicleEntity: RideSharingAndVehicleEntity?
)

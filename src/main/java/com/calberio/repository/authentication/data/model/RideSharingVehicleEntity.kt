/*
 * Describes one vehicle linked to its ride-sharing owner through ride_sharing_owner_id.
 */
package com.calberio.repository.authentication.data.model

/**
 * Unlike in the profile classes, both ids and nb_seats have no defaults and are non-null, so every
 * construction must supply them.
 */
data class RideSharingVehicleEntity(val database_id: Long,
                                    val ride_sharing_owner_id: Long,
                                    val brand: String?,
                                    val make: String?,
                                    val color: String?,
                                    val image_url: String?,
                                    val nb_seats: Int)

/*
 * Defines local storage for the user record, its ride-sharing details and vehicles: two Flow reads
 * whose nullable element can signal that no user is stored, suspend writes and deletes for each of
 * those records, and updates that change one user field at a time.
 */
package com.calberio.repository.authentication.data

import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.UserEntity
import kotlinx.coroutines.flow.Flow

interface UserDao {

    fun read(): Flow<UserEntity?>

    fun readWithRideSharing(): Flow<UserAndRideSharingEntity?>

    suspend fun write(user: UserEntity)

    suspend fun writeWithRideSharing(rideSharingEntity: RideSharingEntity)

    suspend fun writeWithRideSharingVehicles(vehicleEntity: List<RideSharingVehicleEntity>)

    suspend fun delete()

    suspend fun deleteRideSharing()

    suspend fun deleteRideSharingVehicle()

    suspend fun updateImage(image: String)

    /**
     * The nullable parameters here and in updateCommunityId allow the stored value to be cleared.
     */
    suspend fun updatePhoneNumber(phoneNumber: String?)

    suspend fun updateTransitPasses(passes: String)

    suspend fun updateCommunityId(id: String?)
}

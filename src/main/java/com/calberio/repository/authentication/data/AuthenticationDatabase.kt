/*
 * Keeps the user, its ride-sharing entity and its vehicle list in three state flows in memory, so
 * nothing outlives the process. The write methods replace a flow's value, the update methods copy
 * the current value, and readers observe the flows and see each change as it happens.
 */
package com.calberio.repository.authentication.data

import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.UserEntity
import com.calberio.repository.core.util.database.StringListConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Holds the connected user, with its ride-sharing data and vehicles, for the session: one user at
 * a time, as the DAO's single-row reads and updates expect. The user is fetched again from the
 * server when the store finds nothing here.
 */
class AuthenticationDatabase {
    /**
     * One DAO per database instance, so every caller of userDao() shares the same state, and a
     * second AuthenticationDatabase starts empty.
     */
    private val dao = InMemoryUserDao()

    fun userDao(): UserDao = dao

    private class InMemoryUserDao : UserDao {
        private val user = MutableStateFlow<UserEntity?>(null)
        private val rideSharing = MutableStateFlow<RideSharingEntity?>(null)
        private val vehicles = MutableStateFlow<List<RideSharingVehicleEntity>>(emptyList())

        override fun read(): Flow<UserEntity?> = user

        /**
         * Emits again whenever any of the three flows changes. Without a user it emits null even
         * if ride-sharing data remains; without ride-sharing data the vehicles are not attached.
         */
        override fun readWithRideSharing(): Flow<UserAndRideSharingEntity?> =
            combine(user, rideSharing, vehicles) { user, rideSharing, vehicles ->
                user?.let {
                    UserAndRideSharingEntity(
                        userEntity = it,
                        rideSharingAndVehicleEntity = rideSharing?.let { entity ->
                            com.calberio.repository.authentication.data.model.RideSharingAndVehicleEntity(entity, vehicles)
                        }
                    )
                }
            }

        override suspend fun write(user: UserEntity) {
            this.user.value = user
        }

        override suspend fun writeWithRideSharing(rideSharingEntity: RideSharingEntity) {
            rideSharing.value = rideSharingEntity
        }

        override suspend fun writeWithRideSharingVehicles(vehicleEntity: List<RideSharingVehicleEntity>) {
            vehicles.value = vehicleEntity
        }

        /**
         * Clears the user only; ride-sharing data and vehicles stay until their own delete calls.
         */
        override suspend fun delete() {
            user.value = null
        }

        override suspend fun deleteRideSharing() {
            rideSharing.value = null
        }

        override suspend fun deleteRideSharingVehicle() {
            vehicles.value = emptyList()
        }

        override suspend fun updateImage(image: String) {
            // With no user stored the update keeps null, so it does nothing.
            user.update { it?.copy(imageUrl = image) }
        }

        override suspend fun updatePhoneNumber(phoneNumber: String?) {
            user.update { it?.copy(phone = phoneNumber) }
        }

        override suspend fun updateTransitPasses(passes: String) {
            // Empty entries from the stored string are dropped before the list is saved.
            val ids = StringListConverter().toStringList(passes).filter { it.isNotEmpty() }
            user.update { it?.copy(registeredTransitPassesIds = ids) }
        }

        override suspend fun updateCommunityId(id: String?) {
            // As with the user updates, nothing happens when no ride-sharing entity is stored.
            rideSharing.update { it?.copy(community_id = id) }
        }
    }
}

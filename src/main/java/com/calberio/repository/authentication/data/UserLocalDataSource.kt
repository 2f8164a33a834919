/*
 * Keeps the signed-in user in a local database through its DAO and passes all trip-preference
 * members on to the injected TripPreferences. Writes, updates and deletes go straight to the DAO.
 * Reads combine the stored user row with the trip planner flow into a user model wrapped in an
 * Option. Transit pass ids are kept as a single string encoded by StringListConverter.
 */
package com.calberio.repository.authentication.data

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.UserEntity
import com.calberio.repository.authentication.extension.toUserModel
import com.calberio.repository.authentication.extension.toUserRideSharingModel
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.core.util.database.StringListConverter
import com.calberio.sdk.data.commons.NoDataException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserLocalDataSource
    constructor(
        private val database: AuthenticationDatabase,
        private val tripPreferencesDelegate: TripPreferences,
    ) : TripPreferences by tripPreferencesDelegate {
        // The getter asks the database for the DAO on every access instead of holding one
        // instance.
        private val userDao get() = database.userDao()

        suspend fun write(user: UserEntity) {
            userDao.write(user)
        }

        // Needs rideSharingAndVehicleEntity and its vehicleEntity to be non-null, or a
        // NullPointerException is raised after the user row has already been written; rows are
        // written as user, then ride-sharing, then vehicle.
        suspend fun writeWithRideSharing(userAndRideSharingEntity: UserAndRideSharingEntity) {
            userDao.write(userAndRideSharingEntity.userEntity)
            userDao.writeWithRideSharing(userAndRideSharingEntity.rideSharingAndVehicleEntity?.rideSharingEntity!!)
            userDao.writeWithRideSharingVehicles(userAndRideSharingEntity.rideSharingAndVehicleEntity!!.vehicleEntity!!)
        }

        suspend fun updateCommunityId(id: String?) {
            userDao.updateCommunityId(id)
        }

        suspend fun updatePhoneNumber(phoneNumber: String?) {
            userDao.updatePhoneNumber(phoneNumber)
        }

        suspend fun delete() {
            userDao.delete()
        }

        suspend fun deleteRideSharing() {
            userDao.deleteRideSharing()
        }

        suspend fun deleteRideSharingVehicle() {
            userDao.deleteRideSharingVehicle()
        }

        suspend fun updateImage(imageUrl: String) {
            userDao.updateImage(imageUrl)
        }

        // Emits again whenever either the user row or the trip planner changes; a null planner
        // falls back to a default TripPlanner.
        fun readDefault(): Flow<Option<UserInfo.Default>> {
            return userDao.read().combine(
                tripPreferencesDelegate.getTripPlanner(),
            ) { entity, tripPlanner ->
                entity?.toUserModel(UserPreferences(tripPlanner ?: TripPlanner())).toOption()
            }
        }

        fun readRideSharing(): Flow<Option<UserInfo.RideSharing>> {
            return userDao.readWithRideSharing().map { entity ->
                entity?.let {
                    // A user stored without ride-sharing data is turned into null, so it is
                    // treated the same as having no user.
                    if (it.rideSharingAndVehicleEntity == null) {
                        return@let null
                    }
                    return@let it
                }
            }.combine(
                tripPreferencesDelegate.getTripPlanner(),
            ) { entity, tripPlanner ->
                entity?.toUserRideSharingModel(UserPreferences(tripPlanner ?: TripPlanner())).toOption()
            }
        }

        // Stores the encoding of an empty list rather than clearing the column to null.
        suspend fun resetTransitPasses() {
            userDao.updateTransitPasses(StringListConverter().toString(emptyList()))
        }

        suspend fun toggleTransitPass(
            id: String,
            enabled: Boolean,
        ): Result<Unit> {
            // Reads one snapshot of the user flow; with no user it returns an error and writes
            // nothing.
            val currentUser =
                userDao.read().first()
                    ?: return Result.error(NoDataException("No user logged in"))

            val converter = StringListConverter()
            val currentList = currentUser.registeredTransitPassesIds
            // For example, with [a, b], enabling b gives [a, b, b], which distinct reduces to [a,
            // b]; disabling b gives [a]. List minus drops only the first matching id, and
            // disabling an absent id still rewrites the unchanged list.
            val updatedList =
                if (enabled) {
                    currentList + id
                } else {
                    currentList - id
                }
            // Ensure uniqueness
            val finalString = converter.toString(updatedList.distinct())

            userDao.updateTransitPasses(finalString)
            return Result.success(Unit)
        }
    }

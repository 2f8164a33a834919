/*
 * Maps the user manager's user flow into the shared user model. It emits null while no user is
 * present and a rebuilt `UserInfo.Default` on each new user value, so collectors follow login and
 * logout changes.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.`is`.android.domain.user.datasource.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetUserUseCase(private val userManager: UserManager) : com.calberio.feature.interop.auth.GetUserUseCase {

    override fun invoke(): Flow<UserInfo.Default?> {
        return userManager.userFlow.map { user ->
            user?.let {
                val id = user.id
                // Missing text fields become empty strings, so consumers get non-null names,
                // email, phone and image URL.
                val firstname = user.firstname ?: ""
                val lastname = user.lastname ?: ""
                val imageUrl = user.imageUrl ?: ""
                val email = user.email ?: ""
                val phone = user.phone ?: ""
                // Birthdate is passed through here, unlike the one-shot logged-user use case.
                val birthDate = user.birthdate
                // Enum conversion by name throws if `Profile` has no constant of that name.
                // Without preferences, a default `TripPlanner` is used.
                val preferences = UserPreferences(
                    user.preferences?.tripPlanner?.let {
                        TripPlanner(
                            Profile.valueOf(it.bikeProfile.name),
                            Profile.valueOf(it.walkProfile.name),
                            it.excludedModes,
                            it.showAccessibility,
                            it.wheelchairAccessible
                        )
                    } ?: TripPlanner()
                )
                val transitPassesItineraries = user.transitPassesItineraries
                val adress = UserAdress(user.address, user.addressDetail, user.postalcode, user.city, user.country)
                UserInfo.Default(
                    id = id,
                    lastName = lastname,
                    firstName = firstname,
                    email = email,
                    phone = phone,
                    imageUrl = imageUrl,
                    address = adress,
                    preferences = preferences,
                    transitPassesItinerary = transitPassesItineraries,
                    birthdate = birthDate
                )
            }
        }
    }
}

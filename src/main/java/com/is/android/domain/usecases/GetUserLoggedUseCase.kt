/*
 * Takes a one-time snapshot of the user currently held by the user manager and converts it into
 * the shared authenticated-user model. If no user is held, it returns an error instead.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.`is`.android.domain.user.datasource.UserManager

class GetUserLoggedUseCase(private val userManager: UserManager) : GetAuthenticatedUserUseCase {

    override suspend fun invoke(): Result<UserInfo.Default> {
        val user = userManager.user
        return if (user != null) {
            // Nullable fields are passed through as they are, unlike the flow-based user use case,
            // which swaps them for empty strings.
            val id = user.id
            val firstname = user.firstname
            val lastname = user.lastname
            val imageUrl = user.imageUrl
            val email = user.email
            val phone = user.phone
            // Profiles are matched by enum name, so `valueOf` throws `IllegalArgumentException` if
            // the name has no `Profile` constant. If there are no trip planner preferences, a
            // default `TripPlanner` is used.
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
            // The address is built from five separate user fields, in the constructor's order:
            // address, detail, postal code, city, country.
            val adress = UserAdress(user.address, user.addressDetail, user.postalcode, user.city, user.country)
            Result.Success(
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
                    birthdate = null
                )
            )
        } else {
            Result.Error(Exception("User not logged"))
        }
    }
}

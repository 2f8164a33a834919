package com.calberio.repository.authentication.extension

import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.model.authentication.data.user.TransitPassesItinerary
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.authentication.data.user.Vehicle
import com.calberio.repository.authentication.data.model.RideSharingAndVehicleEntity
import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserAddressEntity
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.UserEntity
import com.calberio.webservice.ridesharing.user.UserVehicleResponse
import com.`is`.android.sharedextensions.mapNotNullSafe
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Converts a [UserResponse] object into a [UserEntity] for local storage.
 *
 * @return A [UserEntity] object containing the user's personal details.
 */
internal fun UserResponse.toUserEntity(): UserEntity = UserEntity(
    id = this.id,
    last_name = this.lastName ?: "",
    first_name = this.firstName ?: "",
    email = this.email!!,
    phone = this.phone,
    imageUrl = this.imageUrl,
    birthdate = this.birthDate,
    registeredTransitPassesIds = this.transitPassesItineraryPricing.mapNotNull {
        // Passes without an id are dropped, so the stored list holds only non-null ids and may be
        // shorter than the response list.
        it.id
    },
    address = this.toUserAddresseEntity()
)

/**
 * Converts a [UserResponse] object into a [RideSharingEntity] for local storage.
 *
 * @return A [RideSharingEntity] object containing ride-sharing-specific information.
 */
internal fun UserResponse.toRideSharingEntity(): RideSharingEntity = RideSharingEntity(
    alias = this.alias?.setNullIfBlank(),
    birth_date = this.birthDate?.setNullIfBlank(),
    accept_smokers = this.preferences?.acceptSmokers,
    sms_notification = this.preferences?.rideSharing?.smsNotification,
    email_notification = this.preferences?.rideSharing?.emailNotification,
    social_login_provider = this.socialLogin?.provider,
    has_wallet = this.hasWallet,
    community_id = this.communityIds.firstOrNull(),
    rating_sum = this.rating?.sum,
    rating_count = this.rating?.count,
    rating_rate = this.rating?.rate,
    address = this.toUserAddresseEntity()
)

/**
 * Converts a [RideSharingVehicleEntity] into a [Vehicle] object.
 *
 * @return A [Vehicle] object containing vehicle data.
 */
internal fun RideSharingVehicleEntity.toVehicleModel() = Vehicle(
    id = this.database_id,
    nbSeats = this.nb_seats,
    make = this.make,
    color = this.color,
    brand = this.brand,
    imageUrl = this.image_url,
)

/**
 * Converts a [UserVehicleResponse] object into a [RideSharingVehicleEntity].
 *
 * @return A [RideSharingVehicleEntity] object for the specified vehicle.
 */
internal fun UserVehicleResponse.toVehicleEntity() = RideSharingVehicleEntity(
    database_id = this.id!!,
    ride_sharing_owner_id = 0,
    brand = this.brand,
    make = this.make,
    color = this.color,
    image_url = this.imageUrl,
    nb_seats = this.nbSeats ?: 0,
)

/**
 * Converts a [UserResponse] object into a [UserAddressEntity] for local storage.
 *
 * @return A [UserAddressEntity] object containing the user's address information.
 */
internal fun UserResponse.toUserAddresseEntity() = UserAddressEntity(
    address = this.address?.setNullIfBlank(),
    detail = this.addressDetail?.setNullIfBlank(),
    postalCode = this.postalCode?.setNullIfBlank(),
    city = this.city?.setNullIfBlank(),
    country = this.country?.setNullIfBlank()
)

/**
 * Converts a [UserResponse] object into a [UserAndRideSharingEntity] which combines
 * the user and their ride-sharing information for local storage.
 *
 * @return A [UserAndRideSharingEntity] object combining user and ride-sharing data.
 */
internal fun UserResponse.toUserWithRideSharingEntity(): UserAndRideSharingEntity {
    // This requires a non-null email: toUserEntity uses email!!, so a response without one throws
    // here and nothing is built.
    val user = this.toUserEntity()
    // Both entities call toUserAddresseEntity, so the user entity and the ride-sharing entity each
    // get their own copy of the same address.
    val rideSharing = this.toRideSharingEntity()
    // Each vehicle requires a non-null id, because toVehicleEntity uses id!!. A missing seat count
    // is stored as 0, and id_user is set to 0 rather than taken from the user.
    val vehicles = this.vehicles.mapNotNullSafe {
        it.toVehicleEntity()
    }
    // The user, ride-sharing data and vehicles are grouped into one object so they can be stored
    // and read back together.
    return UserAndRideSharingEntity(
        userEntity = user,
        rideSharingAndVehicleEntity = RideSharingAndVehicleEntity(rideSharing, vehicles)
    )
}

/**
 * Converts a [UserAndRideSharingEntity] into a [UserInfo.RideSharing] domain model.
 *
 * @param userPreferences The user's preferences.
 * @return A [UserInfo.RideSharing] object containing user and ride-sharing information.
 */
internal fun UserAndRideSharingEntity.toUserRideSharingModel(userPreferences: UserPreferences): UserInfo.RideSharing {
    // If rideSharingAndVehicleEntity is null, this falls back to defaults: hasWallet and
    // acceptSmoker become false, vehicles is empty, and rating is a rating with every field null.
    // Address, alias, birthDate, socialLogin, notifications and communityId stay null.
    return UserInfo.RideSharing(
        id = this.userEntity.id,
        lastName = this.userEntity.last_name,
        firstName = this.userEntity.first_name,
        email = this.userEntity.email,
        phone = this.userEntity.phone,
        imageUrl = this.userEntity.imageUrl,
        preferences = userPreferences,
        address = rideSharingAndVehicleEntity?.rideSharingEntity?.address?.toUserAddress(),
        alias = rideSharingAndVehicleEntity?.rideSharingEntity?.alias,
        hasWallet = rideSharingAndVehicleEntity?.rideSharingEntity?.has_wallet ?: false,
        birthDate = this.rideSharingAndVehicleEntity?.rideSharingEntity?.birth_date,
        vehicles = this.rideSharingAndVehicleEntity?.vehicleEntity?.mapNotNullSafe {
            // Only vehicle fields that were stored are mapped. database_id becomes the model id,
            // so vehicles saved from a response with no seat count show 0 seats.
            it.toVehicleModel()
        } ?: emptyList(),
        rating = rideSharingAndVehicleEntity?.rideSharingEntity?.let {
            // rating is never null. Callers get either the stored values or an object whose sum,
            // count and rate are all null.
            UserInfo.RideSharing.UserRating(
                sum = it.rating_sum,
                count = it.rating_count,
                rate = it.rating_rate
            )
        } ?: UserInfo.RideSharing.UserRating(sum = null, count = null, rate = null),
        socialLogin = this.rideSharingAndVehicleEntity?.rideSharingEntity?.let {
            // This is non-null whenever ride-sharing data exists, even if the stored provider
            // itself is null.
            UserInfo.RideSharing.UserSocialLogin(
                provider = it.social_login_provider,
            )
        },
        acceptSmokers = this.rideSharingAndVehicleEntity?.rideSharingEntity?.accept_smokers
            ?: false,
        notifications = this.rideSharingAndVehicleEntity?.rideSharingEntity?.let {
            // This is null only when ride-sharing data is missing. Otherwise a missing sms or
            // email flag is read as false.
            UserInfo.RideSharing.Notifications(
                sms = it.sms_notification ?: false,
                email = it.email_notification ?: false
            )
        },
        communityId = this.rideSharingAndVehicleEntity?.rideSharingEntity?.community_id

    )
}

/**
 * Converts a [UserEntity] into a [UserInfo.Default] model.
 *
 * @param userPreferences The user's preferences.
 * @return A [UserInfo.Default] object containing user information.
 */
internal fun UserEntity.toUserModel(
    userPreferences: UserPreferences
): UserInfo.Default {
    // Preferences are passed in and not stored on the entity, so the same entity can be shown with
    // whatever preferences are current.
    return UserInfo.Default(
        id = this.id,
        lastName = this.last_name,
        firstName = this.first_name,
        email = this.email,
        phone = this.phone,
        imageUrl = this.imageUrl,
        birthdate = this.birthdate,
        address = this.address?.toUserAddress(),
        preferences = userPreferences,
        transitPassesItinerary = this.registeredTransitPassesIds.map {
            // toSet collapses repeated ids, so two stored entries with the same id become one
            // pass. For example, ids [3, 3, 5] give two passes.
            TransitPassesItinerary(id = it)
        }.toSet()
    )
}

/**
 * Converts a [UserAddressEntity] into a [UserAdress] domain model.
 *
 * @return A [UserAdress] object containing the user's address information.
 */
internal fun UserAddressEntity.toUserAddress(): UserAdress {
    // This is a direct field copy. Blank handling happens earlier, when the entity is built from
    // the response.
    return UserAdress(
        address = this.address,
        detail = this.detail,
        postalCode = this.postalCode,
        city = this.city,
        country = this.country
    )
}

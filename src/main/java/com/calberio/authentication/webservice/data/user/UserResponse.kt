/*
 * Gson fills this object from the users/me JSON by each field's serialized name. Every constructor
 * parameter has a default, so Kotlin adds a no-argument constructor and Gson uses it; a key
 * missing from the JSON then keeps its default: null, 0 for id, or an empty list for the three
 * lists. The nested types hold only the social login provider and the id of each transit pass
 * itinerary.
 */
package com.calberio.authentication.webservice.data.user

import com.calberio.webservice.ridesharing.user.UserVehicleResponse
import com.google.gson.annotations.SerializedName

/**
 * The user as the account server's users/me returns it; the repository stores it as a UserEntity.
 */
data class UserResponse(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("addressDetail")
    val addressDetail: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("hasWallet")
    val hasWallet: Boolean? = null,
    @SerializedName("communityIds")
    val communityIds: List<String> = emptyList(),
    @SerializedName("preferences")
    val preferences: UserPreferencesResponse? = null,
    @SerializedName("socialLogin")
    val socialLogin: SocialLogin? = null,
    @SerializedName("rating")
    val rating: UserRatingResponse? = null,
    @SerializedName("vehicles")
    val vehicles: List<UserVehicleResponse> = emptyList(),
    @SerializedName("transitPassesItineraryPricing")
    val transitPassesItineraryPricing: List<TransitPassItem> = emptyList(),
) {
    /**
     * Only the provider name is read; a user without a social login gets a null socialLogin.
     */
    data class SocialLogin(
        @SerializedName("provider")
        val provider: String? = null,
    )

    /**
     * Same one-key shape as the item that saving the itinerary pricing sends, so a read id can be
     * sent back as it is.
     */
    data class TransitPassItem(
        @SerializedName("id")
        val id: String? = null,
    )
}

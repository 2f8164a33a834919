/*
 * Declares the account operations the SDK offers: sign-in, registration, profile and contact
 * edits, validation codes, password resets, transit passes, communities and document uploads. Most
 * of them are suspend functions that return Result<Unit>, so a caller learns of success or failure
 * from the Result rather than from a returned value. The user itself is read separately, through
 * the Stores from getUser and getUserRideSharing, the Flow from getOptionalUser, or the
 * synchronous getLegacyUser.
 */
package com.calberio.sdk.feature.auth

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserLoyaltyStatus
import com.calberio.model.core.data.journey.TripPlanner
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface UserRepository {
    suspend fun login(username: String, password: String, provider: String): Result<Unit>
    /**
     * Unlike login, the Result here carries a RegisterUser instead of Unit.
     */
    suspend fun loginWithSocial(username: String, password: String, provider: String): Result<RegisterUser>
    /**
     * Returns no Result, so the caller gets no success or failure value from logout.
     */
    suspend fun logout()
    /**
     * Only provider and the two transit pass arguments may be null.
     */
    suspend fun registerUser(
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        password: String,
        birthdate: String,
        provider: String?,
        transitPassProvider: String?,
        transitPassNumber: String?
    ): Result<Unit>

    suspend fun createExternalUser(email: String, login: String, password: String): Result<Unit>

    /**
     * Synchronous: the last stored ride-sharing user, null before one is stored.
     */
    fun getLegacyUser(): UserInfo.RideSharing?
    fun getOptionalUser(): Flow<UserInfo.Default?>
    /**
     * The key is Unit, so the Store holds a single entry, and the user comes wrapped in Option
     * instead of being nullable as in getOptionalUser.
     */
    fun getUser(): Store<Unit, Option<UserInfo.Default>>
    fun getUserRideSharing(): Store<Unit, Option<UserInfo.RideSharing>>

    suspend fun updatePhone(phone: String): Result<Unit>
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit>
    /**
     * Email and names are required here, while phone and birthdate may be null.
     */
    suspend fun editProfile(
        email: String,
        phone: String?,
        firstName: String,
        lastName: String,
        birthdate: String?
    ): Result<Unit>

    suspend fun confirmValidationCodeForMail(email: String, code: String): Result<Unit>
    suspend fun confirmValidationCodeForPhone(phone: String, code: String): Result<Unit>
    suspend fun sendValidationCodeToEmail(email: String): Result<Unit>
    suspend fun sendValidationCodeToPhone(phone: String): Result<Unit>
    suspend fun deleteAccount(): Result<Unit>

    suspend fun changeAddress(newAddress: UserAdress): Result<Unit>

    suspend fun resetPassword(email: String): Result<Unit>
    /**
     * Overload of the one-argument form that also takes the new password and a token.
     */
    suspend fun resetPassword(email: String, password: String, token: String): Result<Unit>

    suspend fun getLoyaltyPoints(email: String): Result<UserLoyaltyStatus>

    suspend fun updateTripPreferences(tripPlanner: TripPlanner): Result<Unit>

    /**
     * Takes a single multipart part, and getUserDocumentStatus reads the result back.
     */
    suspend fun upploadUserDocument(document: MultipartBody.Part): Result<Unit>
    suspend fun getUserDocumentStatus(): Result<UserDocumentStatus>

    suspend fun saveTransitPasses(): Result<Unit>
    suspend fun resetTransitPasses(): Result<Unit>

    suspend fun joinCommunity(email: String, id: String, code: String): Result<Unit>
    suspend fun leaveCommunity(userEmail: String, id: String): Result<Unit>


    suspend fun toggleTransitPass(passId: String, enabled: Boolean): Result<Unit>

    suspend fun updateImage(request: RequestBody): Result<Unit>

    suspend fun openIdLogin(provider: String, openIdRedirectUrl: String): Result<Unit>
}

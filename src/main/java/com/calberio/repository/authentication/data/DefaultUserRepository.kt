/*
 * Implements the user repository. It keeps the signed-in user's profile in memory and local
 * storage through two Store instances, and sends authentication and profile calls to a remote data
 * source. Both stores share one fetcher, which calls the remote user endpoint only while a user is
 * connected; local storage is their source of truth. Login, OpenID login and registration save the
 * returned token through the token repository. Logout and successful account deletion clear the
 * token and both stores, then broadcast a disconnection intent. Most profile edits write the user
 * or field returned by the server back to local storage, so the stores' readers see the change.
 */
package com.calberio.repository.authentication.data

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dropbox.android.external.store4.ExperimentalStoreApi
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.get
import com.calberio.authentication.webservice.data.profile.toUserDocumentStatusModel
import com.calberio.authentication.webservice.data.request.ChangeAddressRequest
import com.calberio.authentication.webservice.data.request.ChangePasswordData
import com.calberio.authentication.webservice.data.request.ChangePasswordRequest
import com.calberio.authentication.webservice.data.request.ChangePhoneRequest
import com.calberio.authentication.webservice.data.request.ChangePreferencesRequest
import com.calberio.authentication.webservice.data.request.KasLogoutBodyRequest
import com.calberio.authentication.webservice.data.request.LogoutBodyRequest
import com.calberio.authentication.webservice.data.request.OpenIdLoginRequest
import com.calberio.authentication.webservice.data.request.RegisterUserRequest
import com.calberio.authentication.webservice.data.request.ResetPasswordRequest
import com.calberio.authentication.webservice.data.request.SocialLogin
import com.calberio.authentication.webservice.data.request.TransitPass
import com.calberio.authentication.webservice.data.request.UpdateUserprofileRequest
import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.request.UserLoginWithSocialRequest
import com.calberio.authentication.webservice.data.response.toRegisterUser
import com.calberio.authentication.webservice.data.response.toUserToken
import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.authentication.webservice.data.user.toTripPlannerModel
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.log.Timber
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserLoyaltyStatus
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.authentication.extension.toUserEntity
import com.calberio.repository.authentication.extension.toUserWithRideSharingEntity
import com.calberio.repository.core.R
import com.calberio.repository.core.data.configuration.ConfigurationRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.webservice.ridesharing.user.toUserLoyaltyStatus
import com.`is`.android.sharedextensions.clear
import com.`is`.android.sharedextensions.hasFeatureFlag
import com.`is`.android.sharedextensions.queryParams
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every dependency is passed in through the constructor; dispatcherProvider is not kept as a
 * property and is used only by the init block to choose the IO dispatcher.
 */
@OptIn(ExperimentalStoreApi::class)
class DefaultUserRepository(
    dispatcherProvider: CoroutinesDispatcherProvider,
    private val remoteData: UserRemoteDataSource,
    private val localData: UserLocalDataSource,
    private val prefs: SharedPreferences,
    private val tokenRepository: TokenRepository,
    private val resources: Resources,
    private val configurationRepo: ConfigurationRepository,
    private val context: Context,
) : UserRepository {

    /**
     * Holds the last non-empty ride-sharing user emitted to the init collector. Nothing in this
     * class sets it back to null, so it keeps the previous value even after the stores are
     * cleared.
     */
    internal var _legacyUser: UserInfo.RideSharing? = null

    override fun getLegacyUser(): UserInfo.RideSharing? = _legacyUser


    //region user
    private val user: Store<Unit, Option<UserInfo.Default>> = userStore(
        sourceOfTruth = SourceOfTruth.of(reader = {
            localData.readDefault()
        }, writer = { _, user ->
            when (user) {
                is Option.Some -> {
                    // Only Some is written. A None from the fetcher (no connected user, a remote
                    // error, or the cleared-token case) leaves the stored user in place instead of
                    // erasing it.
                    localData.write(user.data.toUserEntity())
                }
                is Option.None -> {}
            }
        }, delete = { localData.delete() }))

    /**
     * Uses the same fetcher as user but stores the ride-sharing form of the entity. Deleting it
     * removes the vehicle rows, the ride-sharing rows and the base user row, so clearing this
     * store also empties what the default store reads.
     */
    private val userRideSharing: Store<Unit, Option<UserInfo.RideSharing>> = userStore(
        sourceOfTruth = SourceOfTruth.of(
            reader = {
                localData.readRideSharing()
            },
            writer = { _, userResponse ->
                when (userResponse) {
                    is Option.Some -> {
                        // The fetched response is converted to the ride-sharing entity here rather
                        // than in the fetcher, because userStore's fetcher returns the raw
                        // Option<UserResponse>.
                        val entity = userResponse.data.toUserWithRideSharingEntity()
                        localData.writeWithRideSharing(entity)
                    }
                    is Option.None -> {}
                }
            },
            delete = {
                localData.deleteRideSharingVehicle()
                localData.deleteRideSharing()
                localData.delete()
            },
        )
    )

    // Emits null while no user token is stored, else the stored user (fetched when none is stored).
    private val optionalUserFlow: Flow<UserInfo.Default?> by lazy {
        // Both streams use cached requests without refresh, so they emit stored data and fetch
        // only when nothing is cached. distinctUntilChanged drops repeated responses from each
        // side before combining. The decision of what to emit is delegated to
        // DefaultUserRepositoryOptionalUser, which receives the collector. The property is lazy,
        // so the flow is built on the first getOptionalUser call.
        tokenRepository.userToken.stream(StoreRequest.cached(local(), refresh = false)).distinctUntilChanged()
            .combineTransform(user.stream(StoreRequest.cached(Unit, refresh = false)).distinctUntilChanged()) { tokenResponse, userResponse ->
                DefaultUserRepositoryOptionalUser(this@DefaultUserRepository)(this, tokenResponse, userResponse)
            }
    }

    override fun getUser(): Store<Unit, Option<UserInfo.Default>> = user

    override fun getUserRideSharing(): Store<Unit, Option<UserInfo.RideSharing>> = userRideSharing

    override fun getOptionalUser(): Flow<UserInfo.Default?> = optionalUserFlow

    /**
     * Returns null in three cases: no connected user, a remote error, or the email check below.
     * The fetcher wraps the result with toOption, so each null reaches the source-of-truth writer
     * as None.
     */
    private suspend fun fetchUser(): UserResponse? {
        return if (tokenRepository.hasConnectedUser()) {
            when (val result = remoteData.getUser()) {
                is Result.Success -> {
                    val userResponse = result.data
                    // A response with this email causes the locally stored user token to be
                    // cleared, and null is returned to the caller.
                    if (userResponse.email == "instant-mobile") {
                        // The token is cleared through its own store before returning null; a
                        // token stream such as the one combined in optionalUserFlow then sees the
                        // change.
                        tokenRepository.userToken.clear(local())
                        return null
                    }
                    userResponse
                }
                is Result.Error -> null
            }
        } else null
    }

    /**
     * Shared builder for both user stores. Fetcher output (Option<UserResponse>) goes to the given
     * SourceOfTruth writer, which converts it. Readers supply the typed Option<User>. Memory
     * entries expire five minutes after their last access; later reads then fall back to the
     * source of truth.
     */
    private fun <User : UserInfo> userStore(
        sourceOfTruth: SourceOfTruth<Unit, Option<UserResponse>, Option<User>>
    ): Store<Unit, Option<User>> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit -> fetchUser().toOption() }, sourceOfTruth = sourceOfTruth
    ).cachePolicy(MemoryPolicy.builder<Unit, Option<User>>().setExpireAfterAccess(5.minutes).build()).build()

    /**
     * Property initializers and init blocks run in declaration order. userRideSharing is declared
     * above, so it exists when this block runs. The coroutine runs in a scope tied to no lifecycle
     * and collects for as long as the stream emits. refresh = true forces one network fetch at
     * construction even when a user is cached. Any thrown exception is logged by the handler.
     */
    init {
        CoroutineScope(dispatcherProvider.io).launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            userRideSharing.stream(StoreRequest.cached(Unit, refresh = true)).collect { response ->
                response.dataOrNull()?.orNull()?.let { _legacyUser = it }
            }
        }
    }

    /**
     * On a remote error, the fetcher returns that error unchanged. On success it discards the
     * additional-info response and returns the default user through user.get, which serves the
     * cached user or fetches it. requireData unwraps the Option. This store has no source of
     * truth, so its results live only in memory.
     */
    private val additionnalUserInfo: Store<Unit, Result<UserInfo.Default>> = StoreBuilder.from(
        fetcher = Fetcher.of<Unit, Result<UserInfo.Default>> { _: Unit ->
            val result = remoteData.getAdditionalUserInfo()
            if (result is Result.Error) {
                result
            } else {
                Result.Success(user.get(Unit).requireData())
            }
        }
    ).build()
    //endregion user

    //region authentication
    override suspend fun login(username: String, password: String, provider: String): Result<Unit> {
        // The token is saved only on success, and errors are passed through unchanged. The user
        // stores are not touched here; optionalUserFlow reacts through its token stream.
        return UserLoginRequest(username, password, provider).let { request ->
            when (val result = sendLoginRequest(request)) {
                is Result.Success -> {
                    tokenRepository.setUserToken(result.data)
                    Result.Success(Unit)
                }
                is Result.Error -> result
            }
        }
    }

    /**
     * Unlike login, no token is stored. The username argument is passed as the type parameter of
     * loginWithSocialRequest, and only the password goes in the request body.
     */
    override suspend fun loginWithSocial(username: String, password: String, provider: String): Result<RegisterUser> {
        return UserLoginWithSocialRequest(password).let {
            when (val result = loginWithSocialRequest(provider, username, it)) {
                is Result.Success -> Result.Success(result.data)
                is Result.Error -> result
            }
        }
    }

    /**
     * Overload taking only the email; the second overload also sends the new password and the
     * token.
     */
    override suspend fun resetPassword(email: String): Result<Unit> {
        return remoteData.resetPassword(email)
    }

    override suspend fun resetPassword(email: String, password: String, token: String): Result<Unit> {
        val request = ResetPasswordRequest(password, token)
        return remoteData.resetPassword(email, request)
    }

    /**
     * The access token sent to the server is read from the access_token query parameter of the
     * redirect URL through queryParams. The token returned by the server is saved only on success.
     */
    override suspend fun openIdLogin(provider: String, openIdRedirectUrl: String): Result<Unit> {
        return OpenIdLoginRequest(
            openIdRedirectUrl.queryParams("access_token"), provider
        ).let { request ->
            when (val result = sendOpenIdLoginRequest(request)) {
                is Result.Success -> {
                    tokenRepository.setUserToken(result.data)
                    Result.Success(Unit)
                }
                is Result.Error -> result
            }
        }
    }

    override suspend fun registerUser(
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        password: String,
        birthdate: String,
        provider: String?,
        transitPassProvider: String?,
        transitPassNumber: String?,
    ): Result<Unit> {
        // The transit pass list is built only when transitPassProvider is non-null, and a missing
        // number becomes an empty string. For example, provider "X" with a null number gives one
        // TransitPass("X", ""). A social login entry is added only when provider is non-null.
        return RegisterUserRequest(
            email,
            phone,
            firstName,
            lastName,
            password,
            birthdate,
            transitPassProvider?.let { listOf(TransitPass(transitPassProvider, transitPassNumber.orEmpty())) },
            provider?.let { SocialLogin(it) }
        ).let { request ->
            when (val result = sendRegisterRequest(request)) {
                is Result.Success -> {
                    tokenRepository.setUserToken(result.data)
                    Result.Success(Unit)
                }
                is Result.Error -> result
            }
        }
    }

    /**
     * The result of the remote logout call is ignored; the local token and user are removed
     * whether or not the server call succeeds.
     */
    override suspend fun logout() {
        // Read before removeLocalTokenAndUser runs, because the refresh token is needed in the
        // logout body and is cleared afterwards.
        val userToken = tokenRepository.userToken.get(local()).orNull()
        if (!context.hasFeatureFlag(R.bool.has_keycloak_authent)) {
            // Default flow: the body carries the alerting subscriber id from preferences (an empty
            // string when none is stored) and the refresh token.
            LogoutBodyRequest(
                LogoutBodyRequest.Subscriber(prefs.getString("alerting_subscriber_id_pref", "")),
                userToken?.refreshToken
            ).let { body -> remoteData.logoutUser(body) }
        } else {
            // If the configuration fetch fails, grantType is sent as null.
            val configuration = configurationRepo.getConfiguration().getOrNull()
            KasLogoutBodyRequest(
                userToken?.refreshToken,
                configuration?.grantType
            ).let { body -> remoteData.logoutKasUser(body) }
        }
        removeLocalTokenAndUser()
    }

    private suspend fun removeLocalTokenAndUser() {
        // The order matters. The token is cleared first so token-based streams change, then both
        // stores are cleared, and the broadcast is sent last, once local state is already empty.
        Timber.d("Clearing local token and user.")
        // Clear authentication token.
        tokenRepository.setUserToken(null)
        // Clear user.
        user.clear()
        // Clearing this store also deletes the base user row through its delete lambda.
        userRideSharing.clear()

        // The broadcast is app-local through LocalBroadcastManager, so only receivers registered
        // with it in this process get the disconnection intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("INTENT_USER_DISCONNECTED"))
    }

    override suspend fun createExternalUser(email: String, username: String, password: String): Result<Unit> {
        return remoteData.createExternalUser(email, username, password)
    }

    override suspend fun confirmValidationCodeForPhone(phone: String, code: String): Result<Unit> {
        return remoteData.confirmPhoneCode(phone, code)
    }

    override suspend fun confirmValidationCodeForMail(email: String, code: String): Result<Unit> {
        return remoteData.confirmEmailCode(email, code)
    }

    override suspend fun sendValidationCodeToPhone(phone: String): Result<Unit> {
        return remoteData.sendCodeByPhone(phone)
    }

    override suspend fun sendValidationCodeToEmail(email: String): Result<Unit> {
        return remoteData.sendCodeByMail(email)
    }
    //endregion authentication

    //region profile
    override suspend fun editProfile(email: String, phone: String?, firstName: String, lastName: String, birthdate: String?): Result<Unit> {
        return UpdateUserprofileRequest(
            email, phone, firstName, lastName, birthdate
        ).let { newUserProfile -> editProfileRequest(newUserProfile) }
    }

    override suspend fun changeAddress(newAddress: UserAdress): Result<Unit> {
        return ChangeAddressRequest(
            newAddress.address, newAddress.detail, newAddress.postalCode, newAddress.city, newAddress.country
        ).let { editAddressRequest(it) }
    }

    /**
     * The feature flag selects the same endpoint family as logout. Local token and user are
     * removed only when deletion succeeds, so a failed call leaves the user signed in.
     */
    override suspend fun deleteAccount(): Result<Unit> {
        val result = if (context.hasFeatureFlag(R.bool.has_keycloak_authent).not()) {
            remoteData.deleteUser()
        } else {
            remoteData.deleteKasUser()
        }
        if (result is Result.Success) {
            removeLocalTokenAndUser()
        }
        return result
    }

    /**
     * Only the image URL returned by the server is stored locally.
     */
    override suspend fun updateImage(request: RequestBody): Result<Unit> {
        return when (val result = requestUpdateImage(request)) {
            is Result.Success -> {
                localData.updateImage(result.data)
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    /**
     * The local community id is updated only after the server accepts the join.
     */
    override suspend fun joinCommunity(email: String, id: String, code: String): Result<Unit> {
        val result = remoteData.joinCommunity(email, id, email, code)
        if (result is Result.Error) return result
        localData.updateCommunityId(id)
        return Result.Success(Unit)
    }

    override suspend fun leaveCommunity(userEmail: String, id: String): Result<Unit> {
        val result = remoteData.leaveCommunity(userEmail, id)
        if (result is Result.Error) return result
        // The local community id is cleared only after the server accepts the leave.
        localData.updateCommunityId(null)
        return Result.Success(Unit)
    }

    override suspend fun updatePhone(phone: String): Result<Unit> {
        return requestUpdatePhone(ChangePhoneRequest(phone))
    }

    override suspend fun upploadUserDocument(document: MultipartBody.Part): Result<Unit> {
        return sendUserDocument(document)
    }

    override suspend fun getLoyaltyPoints(email: String): Result<UserLoyaltyStatus> {
        val result = remoteData.getLoyaltyPoints(email)
        if (result is Result.Error) return result
        // After the early return on error, result can only be Success here, so the cast holds.
        return Result.Success((result as Result.Success).data.toUserLoyaltyStatus())
    }

    override suspend fun getUserDocumentStatus(): Result<UserDocumentStatus> {
        return requestUserDocumentStatus()
    }

    /**
     * Maps the remote status into the model type; errors pass through unchanged.
     */
    private suspend fun requestUserDocumentStatus(): Result<UserDocumentStatus> =
        when (val result = remoteData.getUserDocumentStatus()) {
            is Result.Success -> Result.Success(result.data.toUserDocumentStatusModel())
            is Result.Error -> result
        }
    //endregion profile

    //region mobility
    override suspend fun saveTransitPasses(): Result<Unit> {
        // Reads the first emission straight from local storage, bypassing the stores. With no
        // stored user, it returns a NoDataException error and makes no network call.
        val currentUser = localData.readDefault().first().orNull()
            ?: return Result.Error(NoDataException("User is not logged in"))
        return remoteData.saveTransitPasses(currentUser.transitPassesItinerary)
    }

    override suspend fun resetTransitPasses(): Result<Unit> {
        // The local reset runs inside also, so local passes are reset whatever the remote call
        // returns.
        return remoteData.saveTransitPasses(emptySet()).also { localData.resetTransitPasses() }
    }

    override suspend fun toggleTransitPass(passId: String, enabled: Boolean): Result<Unit> {
        // Changes local data only; nothing is sent to the server here.
        return localData.toggleTransitPass(passId, enabled)
    }
    //endregion mobility


    //region wip
    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit> {
        val changePasswordRequest = ChangePasswordRequest(
            ChangePasswordData(oldPassword, newPassword)
        )
        // The user returned by the server is discarded, and local storage is not updated.
        return when (val result = changePasswordServer(changePasswordRequest)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
        }
    }

    override suspend fun updateTripPreferences(tripPlanner: TripPlanner): Result<Unit> {
        // mapNotNull drops excluded modes whose mode is null. For example, modes with values "bus"
        // and null send only ["bus"].
        val changePreferencesRequest = ChangePreferencesRequest(
            ChangePreferencesRequest.PreferencesRequest(
                tripPlanner = ChangePreferencesRequest.PreferencesRequest.TripPlannerRequest(
                    tripPlanner.bikeProfile,
                    tripPlanner.walkProfile,
                    tripPlanner.excludedModes.mapNotNull { it.mode },
                    tripPlanner.showAccessibility,
                    tripPlanner.wheelchairAccessible
                )
            )
        )
        return requestTripUpdatePreferences(changePreferencesRequest)
    }
    //endregion wip

    //region common
    private suspend fun changePasswordServer(changePasswordRequest: ChangePasswordRequest): Result<UserResponse> {
        return remoteData.changePassword(changePasswordRequest)
    }

    private suspend fun editAddressRequest(changeAddressRequest: ChangeAddressRequest): Result<Unit> {
        return when (val result = remoteData.editAdress(changeAddressRequest)) {
            is Result.Success -> {
                // In Store, clearing a key drops the memory entry and calls the source of truth's
                // delete. It must run before the write; reversing the two would delete the freshly
                // written address.
                user.clear(Unit)
                localData.write(result.data.toUserEntity())
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    private suspend fun editProfileRequest(updateUserprofileRequest: UpdateUserprofileRequest): Result<Unit> {
        return when (val result = remoteData.editProfile(updateUserprofileRequest)) {
            is Result.Success -> {
                // Unlike the address edit, the store's memory entry is not cleared first, and only
                // the local entity is replaced.
                localData.write(result.data.toUserEntity()) // inserts the updated user into the local storage
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    /**
     * Converts the login response into a UserToken; login() stores it.
     */
    private suspend fun sendLoginRequest(loginRequest: UserLoginRequest): Result<UserToken> {
        return when (val result = remoteData.login(loginRequest)) {
            is Result.Success -> Result.Success(result.data.toUserToken())
            is Result.Error -> result
        }
    }

    /**
     * Converts the OpenID login response into a UserToken; openIdLogin() stores it.
     */
    private suspend fun sendOpenIdLoginRequest(openIdLoginRequest: OpenIdLoginRequest): Result<UserToken> {
        return when (val result = remoteData.openIdLogin(openIdLoginRequest)) {
            is Result.Success -> Result.Success(result.data.toUserToken())
            is Result.Error -> result
        }
    }

    private suspend fun loginWithSocialRequest(
        provider: String, type: String, userLoginRequest: UserLoginWithSocialRequest,
    ): Result<RegisterUser> {
        // The password sent in the request is also passed to toRegisterUser, alongside the server
        // response.
        return when (val result = remoteData.loginWithSocial(provider, type, userLoginRequest)) {
            is Result.Success -> Result.Success(result.data.toRegisterUser(userLoginRequest.password))
            is Result.Error -> result
        }
    }

    /**
     * Converts the registration response into a UserToken; registerUser() stores it.
     */
    private suspend fun sendRegisterRequest(registerRequest: RegisterUserRequest): Result<UserToken> {
        return when (val result = remoteData.register(registerRequest)) {
            is Result.Success -> Result.Success(result.data.toUserToken())
            is Result.Error -> result
        }
    }

    private suspend fun requestUpdateImage(request: RequestBody): Result<String> {
        // Only imageUrl is taken from the response; updateImage writes it to local storage.
        return when (val result = remoteData.changeImage(request)) {
            is Result.Success -> Result.Success(result.data.imageUrl!!)
            is Result.Error -> result
        }
    }

    private suspend fun requestUpdatePhone(request: ChangePhoneRequest): Result<Unit> {
        return when (val result = remoteData.changePhone(request)) {
            is Result.Success -> {
                // Stores the phone number from the server response rather than the requested
                // value.
                localData.updatePhoneNumber(result.data.phone)
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    private suspend fun requestTripUpdatePreferences(request: ChangePreferencesRequest): Result<Unit> {
        return when (val result = remoteData.changePreferences(request)) {
            is Result.Success -> {
                // When the response has no preferences or no trip planner, null is passed to
                // setTripPlanner.
                localData.setTripPlanner(result.data.preferences?.tripPlanner?.toTripPlannerModel())
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    private suspend fun sendUserDocument(document: MultipartBody.Part): Result<Unit> {
        // Success data passes through unchanged; errors pass through as-is.
        return when (val result = remoteData.uploadUserDocument(document)) {
            is Result.Success -> Result.Success(result.data)
            is Result.Error -> result
        }
    }
    //endregion common
}

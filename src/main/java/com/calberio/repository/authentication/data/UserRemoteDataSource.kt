/*
 * Wraps the account endpoints of four Retrofit services (user, KAS account, core and store) in
 * suspend calls that return Result values instead of throwing. Each public method makes one
 * request, turns a 2xx response into Result.Success and any other status into parseError's result,
 * and catches exceptions into a Result.Error holding a NetworkCallException. Timeouts, refused
 * connections and unresolved hosts get a localized not-connected message, other exceptions a
 * per-method text, and JSON parse errors are also logged under the expected response type.
 * Settings read once at construction (network id, keycloak flag, attribute list, store presence)
 * decide which endpoints getUser uses and what is sent with each call.
 */
package com.calberio.repository.authentication.data

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.authentication.webservice.data.profile.UserDocumentResponse
import com.calberio.authentication.webservice.data.request.ChangeAddressRequest
import com.calberio.authentication.webservice.data.request.ChangePasswordRequest
import com.calberio.authentication.webservice.data.request.ChangePhoneRequest
import com.calberio.authentication.webservice.data.request.ChangePreferencesRequest
import com.calberio.authentication.webservice.data.request.CheckCommunityCodeRequest
import com.calberio.authentication.webservice.data.request.CreateExternalUserRequest
import com.calberio.authentication.webservice.data.request.KasLogoutBodyRequest
import com.calberio.authentication.webservice.data.request.LogoutBodyRequest
import com.calberio.authentication.webservice.data.request.OpenIdLoginRequest
import com.calberio.authentication.webservice.data.request.RegisterUserRequest
import com.calberio.authentication.webservice.data.request.ResetPasswordRequest
import com.calberio.authentication.webservice.data.request.toRequestBody
import com.calberio.authentication.webservice.data.request.UpdateUserprofileRequest
import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.request.UserLoginWithSocialRequest
import com.calberio.authentication.webservice.data.response.LoginResponse
import com.calberio.authentication.webservice.data.response.SocialLoginResponse
import com.calberio.authentication.webservice.data.response.UpdateImageResponse
import com.calberio.authentication.webservice.data.store.StoreCustomUserResponse
import com.calberio.authentication.webservice.data.user.KasUserResponse
import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.TransitPassesItinerary
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.authentication.api.KasAccountService
import com.calberio.repository.authentication.api.StoreCustomService
import com.calberio.repository.authentication.api.UserCoreService
import com.calberio.repository.authentication.api.UserService
import com.calberio.repository.core.R
import com.calberio.sdk.R as SdkR
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.calberio.webservice.ridesharing.user.UserLoyaltyPointsResponse
import com.`is`.android.sharedextensions.hasFeatureFlag
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Response

/**
 * The Context and AppNetworkManager are only read while the fields below are initialized; the four
 * services are the only constructor values kept for later calls.
 */
class UserRemoteDataSource(
    private val service: UserService,
    private val kasAccountService: KasAccountService,
    private val coreService: UserCoreService,
    private val storeCustomService: StoreCustomService,
    context: Context,
    appNetworkManager: AppNetworkManager,
) {
    /**
     * Copied once at construction, so this instance keeps sending the same id even if
     * AppNetworkManager later reports another; most user, KAS and core calls pass it.
     */
    private val networkId: Int = appNetworkManager.id
    /**
     * When true, requestUser builds the profile from the KAS account service plus optional store
     * data instead of calling service.getUserAsync.
     */
    private val hasKeycloakAuth: Boolean = context.hasFeatureFlag(R.bool.has_keycloak_authent)
    /**
     * Joins the user_attributes array into one comma-separated value, e.g. ["email", "first_name"]
     * becomes "email,first_name", sent with every KAS user fetch.
     */
    private val kasUserAttributes = context.resources.getStringArray(R.array.user_attributes).joinToString(",")

    // True when the app declares a "store_url" string resource.
    @SuppressLint("DiscouragedApi")
    private val requiresStoreCustom = context.runCatching { getString(context.resources.getIdentifier("store_url", "string", context.packageName)) }.getOrNull()?.trim() != null

    /**
     * Private request helpers like this one do not catch exceptions; the public wrapper (login
     * here) converts anything thrown into a Result.Error.
     */
    private suspend fun executeLoginRequest(userLoginRequest: UserLoginRequest): Result<LoginResponse> = service.loginAsync(userLoginRequest).run {
        // isSuccessful covers every 2xx status and yields the body as Success; every other status
        // is converted by parseError, so HTTP errors come back as values, not exceptions.
        if (isSuccessful) Result.Success(body()!!) else parseError()
    }

    /**
     * Same shape as executeLoginRequest for the OpenID endpoint; openIdLogin supplies the
     * exception handling.
     */
    private suspend fun executeOpenIdLoginRequest(request: OpenIdLoginRequest): Result<LoginResponse> = service.openIdLoginAsync(request).run {
        if (isSuccessful) Result.Success(body()!!) else parseError()
    }

    /**
     * Only the status matters: any success body is ignored and Unit returned. resetPassword(email)
     * wraps this call.
     */
    private suspend fun executeResetPasswordRequest(email: String): Result<Unit> = service.resetUserPasswordAsync(email).run {
        if (isSuccessful) Result.Success(Unit) else parseError()
    }

    /**
     * Builds the profile for keycloak setups by merging the KAS account user with optional store
     * data. Exceptions from the KAS request itself are not caught here and reach getUser's catch,
     * while store failures become a local Result.Error so they can be judged before the merge.
     */
    private suspend fun getKasUser(): Result<UserResponse> {
        // The KAS response is kept whatever its status; it is checked twice below, once for the
        // field fallbacks and once to decide the overall result.
        val kasUserResponse = kasAccountService.getUserAsync(networkId, kasUserAttributes)
        // requiresStoreCustom is true only when a store_url string resource resolves:
        // getIdentifier returns 0 for an unknown name, getString(0) then throws, and runCatching
        // turns that into false. Without a store, a default StoreCustomUserResponse is used as the
        // store result.
        val storeCustomUserResult = if (!requiresStoreCustom) {
            Result.success(StoreCustomUserResponse())
        } else {
            try {
                // Same request and error mapping as getAdditionalUserInfo, but the outcome is kept
                // as a Result instead of ending the fetch.
                storeCustomService.getAdditionalUserInfo().run {
                    if (isSuccessful) Result.Success(body()!!) else parseError()
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                if (ex is JsonParseException) Timber.logParseFailure<StoreCustomUserResponse>(ex = ex)
                // Only these three network exceptions get the not-connected text; any other
                // exception, including a JsonParseException, carries an empty message.
                val errorMessage = when (ex) {
                    is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
                    else -> ""
                }
                Result.Error(NetworkCallException(message = errorMessage, cause = ex))
            }
        }
        // Only a store error with code 500 aborts the fetch and is returned as is; any other store
        // error leaves the store data empty after getOrNull, so the fields below come from KAS
        // alone.
        if (storeCustomUserResult is Result.Error && storeCustomUserResult.code == 500) return storeCustomUserResult

        // Store values take precedence over the KAS user attributes.
        val storeCustomUser = storeCustomUserResult.getOrNull() as StoreCustomUserResponse?
        val kasUser = kasUserResponse.takeIf { it.isSuccessful }?.body()
        // Each of email, first and last name takes the store value when it is non-null and
        // otherwise the value from a successful KAS body; e.g. a null store first name with a KAS
        // first name present gives the KAS one, while a store first name wins even when KAS also
        // has one.
        val mail = storeCustomUser?.email ?: kasUser?.attributes?.email
        val firstName = storeCustomUser?.firstName ?: kasUser?.attributes?.firstName
        val lastName = storeCustomUser?.lastName ?: kasUser?.attributes?.lastName
        // The KAS status still decides the outcome: a failed KAS response is returned through
        // parseError even when the store supplied every field.
        val responseAdapter =
            if (kasUserResponse.isSuccessful) Result.Success(kasUserResponse.body()!!) else kasUserResponse.parseError()
        return if (responseAdapter is Result.Error) {
            responseAdapter
        } else {
            // If mail, firstName or lastName is still null, the !! below throws a
            // NullPointerException that this catch returns as Result.Error, so a partial profile
            // never becomes Success.
            try {
                val adapterValue = (responseAdapter as Result.Success<KasUserResponse>).data
                // The id is fixed to 0 on this path; only email and names come from the two
                // sources.
                val checkedNotNullResponse =
                    UserResponse(
                        id = 0L,
                        email = mail!!,
                        firstName = firstName!!,
                        lastName = lastName!!,
                    )
                Result.Success(checkedNotNullResponse)
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    /**
     * Wrapped by loginWithSocial; provider and token are passed to the service beside the request
     * body.
     */
    private suspend fun loginWithSocialRequest(
        provider: String,
        token: String,
        request: UserLoginWithSocialRequest,
    ): Result<SocialLoginResponse> = service.loginWithSocialAsync(provider, token, request).run {
        if (isSuccessful) Result.Success(body()!!) else parseError()
    }

    /**
     * Variant of the reset request that also sends a ResetPasswordRequest body; wrapped by
     * resetPassword(email, request).
     */
    private suspend fun requestResetPassword(email: String, request: ResetPasswordRequest): Result<Unit> = service.resetUserPasswordAsync(email, request).run {
        if (isSuccessful) Result.Success(Unit) else parseError()
    }

    /**
     * Picks the profile source from hasKeycloakAuth: the merged KAS/store user, or the user
     * service's profile for networkId. It is reached through getUser, which catches what either
     * path throws.
     */
    private suspend fun requestUser(): Result<UserResponse> {
        if (hasKeycloakAuth) {
            return getKasUser()
        }

        return service.getUserAsync(networkId).run {
            if (isSuccessful) Result.Success(body()!!) else parseError()
        }
    }

    /**
     * Shared by changePassword, changePhone, changePreferences, editAdress and editProfile, which
     * all send their request to the same editProfileAsync endpoint with networkId and share the
     * "Failed to update profile" text.
     */
    private suspend fun sendUpdateRequest(request: Any): Result<UserResponse> = try {
        service.editProfileAsync(request, networkId = networkId).run {
            if (isSuccessful) Result.Success(body()!!) else parseError()
        }
    } catch (ex: Exception) {
        // Every public catch follows this order: log a warning, also log a JSON parse failure
        // under the response type's tag, pick the message, then wrap the exception as the cause of
        // a NetworkCallException.
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<UserResponse>(ex = ex)
        // The Context for the localized string is fetched from Koin's GlobalContext when the error
        // happens, because this class keeps no Context after construction.
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to update profile"
        }
        Result.Error(NetworkCallException(message = errorMessage, cause = ex))
    }

    /**
     * Sends the caller-built RequestBody without networkId, unlike sendUpdateRequest, yet
     * non-network failures use the same "Failed to update profile" text.
     */
    suspend fun changeImage(
        request: RequestBody,
    ): Result<UpdateImageResponse> = try {
        service.changeImageAsync(request).run {
            if (isSuccessful) Result.Success(body()!!) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<UpdateImageResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to update profile"
        }
        Result.Error(NetworkCallException(message = errorMessage, cause = ex))
    }

    /**
     * Like the other edit methods, this only forwards to sendUpdateRequest and returns whatever
     * UserResponse the edit endpoint sends back.
     */
    suspend fun changePassword(
        request: ChangePasswordRequest,
    ): Result<UserResponse> = sendUpdateRequest(request)

    suspend fun changePhone(
        request: ChangePhoneRequest,
    ): Result<UserResponse> = sendUpdateRequest(request)

    suspend fun changePreferences(
        request: ChangePreferencesRequest,
    ): Result<UserResponse> = sendUpdateRequest(request)

    /**
     * Sends email and code without networkId, unlike confirmPhoneCode; any success status yields
     * Unit.
     */
    suspend fun confirmEmailCode(
        email: String,
        code: String,
    ): Result<Unit> = try {
        service.confirmEmailValidationCodeAsync(email, code).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to validate email code"
        }

        Result.Error(NetworkCallException(errorMessage, ex))
    }

    /**
     * The phone confirmation passes networkId, as sendCodeByPhone does when requesting the code.
     */
    suspend fun confirmPhoneCode(
        phone: String,
        code: String,
    ): Result<Unit> = try {
        service.confirmPhoneValidationCodeAsync(phone, code, networkId = networkId).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed validate phone code"
        }

        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun createExternalUser(
        email: String,
        slug: String,
        password: String,
    ): Result<Unit> = try {
        // Built positionally from slug then password, so the constructor's parameter order must
        // match; the email is passed to the service separately.
        val request = CreateExternalUserRequest(
            slug,
            password,
        )
        service.createExternalUser(email, request).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Could not create external user"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    /**
     * A failed status is wrapped directly as Result.Error(this) with the Response, not through
     * parseError; a success yields Success with the body when one is present, else Unit.
     */
    suspend fun deleteKasUser(): Result<Unit> = try {
        kasAccountService.unregisterAsync(networkId).run {
            if (isSuccessful) body()?.let { Result.Success(it) } ?: Result.Success(Unit) else Result.Error(this)
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to delete"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    /**
     * Uses the user service without networkId, while deleteKasUser goes through the KAS account
     * service.
     */
    suspend fun deleteUser(): Result<Unit> = try {
        service.deleteUserAsync().run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to delete"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun editAdress(
        request: ChangeAddressRequest,
    ): Result<UserResponse> = sendUpdateRequest(request)

    suspend fun editProfile(
        request: UpdateUserprofileRequest,
    ): Result<UserResponse> = sendUpdateRequest(request)

    /**
     * Public form of the store fetch used inside getKasUser; it does not check
     * requiresStoreCustom, so the caller decides whether to call it. Non-network failures carry an
     * empty message.
     */
    suspend fun getAdditionalUserInfo(): Result<StoreCustomUserResponse> = try {
        storeCustomService.getAdditionalUserInfo().run {
            if (isSuccessful) Result.Success(body()!!) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<StoreCustomUserResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> ""
        }
        Result.Error(NetworkCallException(message = errorMessage, cause = ex))
    }

    /**
     * Fetched by email alone, with no networkId.
     */
    suspend fun getLoyaltyPoints(
        email: String,
    ): Result<UserLoyaltyPointsResponse> = try {
        service.loyaltyPoints(email).run {
            if (isSuccessful) Result.Success(body()!!) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<UserLoyaltyPointsResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Could not get loyalty points"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    /**
     * Single entry point for the profile: requestUser picks the source, and any exception from
     * either path, including a KAS network error, becomes a Result.Error with the not-connected
     * text or "Failed to fetch user profile". Results that getKasUser returns itself, including
     * its errors, pass through unchanged.
     */
    suspend fun getUser(): Result<UserResponse> = try {
        requestUser()
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<UserResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to fetch user profile"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun getUserDocumentStatus(): Result<UserDocumentResponse> = try {
        service.getStatusOfDocument().run {
            if (isSuccessful) Result.Success(body()!!) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<UserDocumentResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to get document status"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun joinCommunity(
        userId: String,
        communityId: String,
        email: String,
        code: String,
    ): Result<Unit> = try {
        // Email and code travel in a CheckCommunityCodeRequest body, while userId and communityId
        // are passed to the call separately.
        service.joinOpenCommunity(
            userId,
            communityId,
            CheckCommunityCodeRequest(
                email,
                code,
            ),
        ).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Could not join open community"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun leaveCommunity(
        userId: String,
        communityId: String,
    ): Result<Unit> = try {
        // Only the two ids are sent; no body is built.
        service.leaveCommunity(
            userId,
            communityId,
        ).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Could not leave the community"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun login(
        request: UserLoginRequest,
    ): Result<LoginResponse> = try {
        // Exceptions thrown by executeLoginRequest end up here; status errors already come back as
        // parseError results and are returned unchanged.
        executeLoginRequest(request)
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<LoginResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to login"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun loginWithSocial(
        provider: String,
        token: String,
        request: UserLoginWithSocialRequest,
    ): Result<SocialLoginResponse> = try {
        // Same handling as login, for tokens issued by a social provider.
        loginWithSocialRequest(provider, token, request)
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<SocialLoginResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to login"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun logoutKasUser(request: KasLogoutBodyRequest): Result<Unit> = try {
        // Goes through the KAS account service, whereas logoutUser uses the core service; both
        // pass networkId and the caller's body.
        kasAccountService.logoutUserAsync(networkId, request = request).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to delete"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun logoutUser(request: LogoutBodyRequest): Result<Unit> = try {
        // Core-service logout with networkId; the result carries no body data, only success or the
        // parsed error.
        coreService.logoutUserAsync(networkId, request = request).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to delete"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun openIdLogin(request: OpenIdLoginRequest): Result<LoginResponse> = try {
        // Same handling as login; only the request type and endpoint differ.
        executeOpenIdLoginRequest(request)
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<LoginResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to login"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun register(
        request: RegisterUserRequest,
    ): Result<LoginResponse> = try {
        // Returns the same LoginResponse type as login and openIdLogin, with the register-specific
        // error text.
        service.registerAsync(request).run {
            if (isSuccessful) Result.Success(body()!!) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<LoginResponse>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to register"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun resetPassword(
        email: String,
    ): Result<Unit> = try {
        executeResetPasswordRequest(email)
    } catch (ex: Exception) {
        // Rethrown before logging so coroutine cancellation reaches the caller instead of being
        // returned as Result.Error; on the JVM kotlinx's CancellationException is this
        // java.util.concurrent type.
        if (ex is CancellationException) throw ex
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to reset password"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun saveTransitPasses(
        passes: Set<TransitPassesItinerary>,
    ): Result<Unit> = try {
        // The set is serialized by toRequestBody before sending; as a Set it holds no two passes
        // that are equal under TransitPassesItinerary's equals.
        service.savePasses(passes.toRequestBody()).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Could not save transit passes"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun sendCodeByMail(
        email: String,
    ): Result<Unit> = try {
        // Sends without networkId, unlike sendCodeByPhone; both share the "Failed to send
        // activation code" text.
        service.sendCodeByMailAsync(email).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to send activation code"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun sendCodeByPhone(
        phone: String,
    ): Result<Unit> = try {
        // The phone number and networkId are sent together; confirmPhoneCode later checks the
        // received code with the same network id.
        service.sendCodeByPhoneAsync(phone, networkId = networkId).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to send activation code"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun uploadUserDocument(
        document: MultipartBody.Part,
    ): Result<Unit> = try {
        // The multipart part is sent exactly as the caller built it; any success status yields
        // Unit.
        service.uploadDocument(document).run {
            if (isSuccessful) Result.Success(Unit) else parseError()
        }
    } catch (ex: Exception) {
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Failed to upload document"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }

    suspend fun resetPassword(
        email: String,
        request: ResetPasswordRequest,
    ): Result<Unit> = try {
        // Exceptions from requestResetPassword land here; status errors already come back as
        // parseError results.
        requestResetPassword(email, request)
    } catch (ex: Exception) {
        // As in resetPassword(email), cancellation is rethrown so it is not turned into a
        // Result.Error.
        if (ex is CancellationException) throw ex
        Timber.w(ex)
        if (ex is JsonParseException) Timber.logParseFailure<Unit>(ex = ex)
        val errorMessage = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            else -> "Unable to reset the password"
        }
        Result.Error(NetworkCallException(errorMessage, ex))
    }
}

// Logs a JSON parsing failure, tagged with the expected response type.
private inline fun <reified T : Any> Timber.Forest.logParseFailure(ex: Exception) {
    // reified T lets the type's simple name be read at runtime, so logParseFailure<LoginResponse>
    // tags the entry "LoginResponse" and logParseFailure<Unit> tags it "Unit".
    tag(T::class.java.simpleName).e(ex, "Parsing failed")
}

/*
 * Wraps the Hofund account REST API in suspend calls that each return a Result instead of
 * throwing. init builds the base URL from the configured environment and network and creates the
 * Retrofit service, so it must run before any request or providerUrl. Each request method checks
 * connectivity, builds a request object, calls the service, and maps success to a Result holding
 * the user and an error response to a ReturnCode; anything thrown becomes a call failure. A
 * bookmark attribute is renamed with a configured suffix on the way out and renamed back on the
 * way in, while the installation id and login flags are kept in prefs.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.hofund

import android.content.Context
import com.garlato.navitia.sdk.data.partners.business.account.interactor.AccountProviderUrl
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.service.HofundAccountRestService
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildCallFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.generateRandomString
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance shares the service and base URL that init sets, so calling init once covers
 * every later request.
 */
@Singleton
class HofundAccountSource @Inject constructor(
    private val context: Context,
    private val okHttpClient: OkHttpClient
) : BaseSource() {

    /**
     * Set only by init. Reading it earlier throws; inside the suspend methods that throw is caught
     * and returned as a call failure.
     */
    private lateinit var accountRestService: HofundAccountRestService
    /**
     * Ends with a slash, which Retrofit needs to resolve the service's relative paths. providerUrl
     * also starts with it.
     */
    private lateinit var baseUrl: String
    private val bookmarkPrefix = "bookmark"
    /**
     * Read from the configuration on every access. For example, key "abc" gives "_abc", and an
     * empty key gives "", which turns bookmark renaming off.
     */
    private val bookmarkSuffix: String
        get() {
            val key = HofundConfiguration.getInstance().bookmarkKey
            return if (key.isNotEmpty()) "_$key" else ""
        }

    /**
     * Reads the stored flag under hofundIsAnonymous; nothing in this class sets it.
     */
    val isAnonymous: Boolean
        get() = prefs.getBoolean("hofundIsAnonymous")

    /**
     * True only when the stored hofundId is neither null nor empty.
     */
    fun isLogged(): Boolean = prefs.getString("hofundId", true).isNullOrEmpty().not()

    fun init() {
        // The root chosen by environment is followed by "/v1/", the configured network and a
        // slash. For example, network "net1" gives root + "/v1/net1/".
        baseUrl = when (HofundConfiguration.getInstance().env) {
            HofundConfiguration.Env.DEV -> "https://dev.account-api.example:8443/hofundapi"
            HofundConfiguration.Env.CUSTOMER -> "https://customer.account-api.example/hofundapi"
            HofundConfiguration.Env.PREPROD -> "https://preprod.account-api.example:8000/hofundapi"
            HofundConfiguration.Env.PROD -> "https://account-api.example:8000/hofundapi"
        } + "/v1/" + HofundConfiguration.getInstance().network + "/"

        // Gson serialises the request objects and parses the response bodies into HofundUser.
        accountRestService = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HofundAccountRestService::class.java)
    }

    /**
     * Creates an anonymous user.
     *
     * @param password if not null or not blank this password will be used.
     */
    suspend fun createAnonymous(
        password: String? = null
    ) = try {
        // Checked before the service is touched, so an offline call returns NO_NETWORK without
        // sending a request.
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val params = HofundCreateAnonymous().apply {
                applicationId = HofundConfiguration.getInstance().applicationId
                // Reuses the stored installation id, or creates and stores one on first use.
                installationId = getInstallationId()
                this.password = password
            }
            val requestResult = accountRestService.createAnonymous(params)
            if (requestResult.isSuccessful) {
                // The password returned by the server is saved under hofundPassword only when the
                // caller gave none. A caller-given password is not stored here.
                if (password.isNullOrBlank()) {
                    prefs.putString("hofundPassword", requestResult.body()?.password.orEmpty(), true)
                }
                // A null body makes this cast throw, and the outer catch then returns a call
                // failure instead of a success.
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else {
                buildFailure(ReturnCode.HOFUND_CREATE_ANONYMOUS, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        // Any throwable, including network errors and an uninitialised service, is turned into a
        // failed Result here rather than reaching the caller.
        buildCallFailure(t)
    }

    /**
     * Creates a new user.
     */
    suspend fun create(
        firstname: String?,
        lastname: String?,
        email: String?,
        password: String?,
        attributes: MutableMap<String, Any>
    ) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val params = HofundUser().apply {
                // The email is sent as both username and email.
                this.username = email
                this.firstName = firstname
                this.lastName = lastname
                this.email = email
                this.password = password
                // The caller's map is renamed in place, so after the call it holds the suffixed
                // key instead of "bookmark".
                this.attributes = attributes.withBookmarkSuffixInjection()
            }
            val requestResult = accountRestService.create(params)
            if (requestResult.isSuccessful) {
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else {
                buildFailure(ReturnCode.HOFUND_CREATE, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Deletes a HofundUser object.
     */
    suspend fun delete(id: String?) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val requestResult = accountRestService.delete(id)
            if (requestResult.isSuccessful) {
                // Succeeds with no value; delete and forgotPassword return no user.
                Result.success()
            } else {
                buildFailure(ReturnCode.HOFUND_DELETE, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Retrieves a user by access token.
     */
    suspend fun fetchByAccessToken(accessToken: String?) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val params = HofundToken().apply { this.accessToken = accessToken }
            val requestResult = accountRestService.getInfo(params)
            if (requestResult.isSuccessful) {
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else {
                buildFailure(ReturnCode.HOFUND_FETCH, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Retrieves a user by refresh token.
     */
    suspend fun fetchByRefreshToken(refreshToken: String?) = internalGetByRefreshToken(true, refreshToken)

    /**
     * Requests a password reset for the given email.
     */
    suspend fun forgotPassword(email: String?) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val requestResult = accountRestService.forgotPassword(email)
            if (requestResult.isSuccessful) {
                Result.success()
            } else {
                buildFailure(ReturnCode.HOFUND_FORGOT_PASSWORD, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Logs a user using an username/password.
     */
    suspend fun login(username: String?, password: String?) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val params = HofundLogin().apply {
                this.username = username
                this.password = password
            }
            val requestResult = accountRestService.login(params)
            if (requestResult.isSuccessful) {
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else {
                // Unlike the other calls, login reads the error body as text so the failure
                // carries a string. OkHttp bodies can be read once and reading may throw, in which
                // case the exception message is reported as BAD_PARSING_RESPONSE.
                if (requestResult.errorBody() != null) {
                    try {
                        buildFailure(ReturnCode.HOFUND_AUTHENTICATE, requestResult.errorBody()!!.string())
                    } catch (e: Exception) {
                        buildFailure(ReturnCode.BAD_PARSING_RESPONSE, e.message)
                    }
                } else {
                    // With no error body, the raw OkHttp response is passed instead.
                    buildFailure(ReturnCode.HOFUND_AUTHENTICATE, requestResult.raw())
                }
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Needs init to have run, since it reads baseUrl. For example, provider value "p" and appId
     * "a" give baseUrl + "loginprovider/p/android/a".
     */
    fun providerUrl(provider: AccountProviderUrl.Provider, appId: String) = "" +
            baseUrl +
            "loginprovider/" +
            provider.value +
            "/android/" +
            appId

    /**
     * Retrieves a user by refresh token.
     */
    suspend fun refreshToken(refreshToken: String?) = internalGetByRefreshToken(false, refreshToken)

    /**
     * Transforms a user to full user.
     */
    suspend fun transform(
        id: String?,
        firstname: String?,
        lastname: String?,
        email: String?,
        password: String?,
        attributes: MutableMap<String, Any>,
        accessToken: String?,
        refreshToken: String?,
        tokenType: String?,
        idToken: String?
    ) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            // The current tokens travel inside the user object, together with the new profile
            // data.
            val token = HofundToken().apply {
                this.accessToken = accessToken
                this.refreshToken = refreshToken
                this.tokenType = tokenType
                this.idToken = idToken
            }
            val params = HofundUser().apply {
                this.id = id
                this.firstName = firstname
                this.lastName = lastname
                this.email = email
                this.password = password
                this.attributes = attributes.withBookmarkSuffixInjection()
                this.token = token
            }
            val requestResult = accountRestService.transform(params)
            if (requestResult.isSuccessful) {
                // After a successful transform the stored installation id is removed. The next
                // createAnonymous then generates a fresh id instead of reusing this account's one.
                resetInstallationId()
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else {
                buildFailure(ReturnCode.HOFUND_TRANSFORM, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Updates user information.
     */
    suspend fun update(
        id: String?,
        firstname: String?,
        lastname: String?,
        email: String?,
        accessToken: String?,
        refreshToken: String?,
        tokenType: String?,
        idToken: String?,
        attributes: MutableMap<String, Any>
    ) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val params = HofundUser().apply {
                // The three fields are sent together or not at all. If any one is null, the
                // request carries only attributes and token.
                if (firstname != null && lastname != null && email != null) {
                    this.firstName = firstname
                    this.lastName = lastname
                    this.email = email
                }
                this.attributes = attributes.withBookmarkSuffixInjection()
                this.token = HofundToken().apply {
                    this.accessToken = accessToken
                    this.refreshToken = refreshToken
                    this.tokenType = tokenType
                    this.idToken = idToken
                }
            }
            val requestResult = accountRestService.update(id, params)
            if (requestResult.isSuccessful) {
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else {
                // Like the other calls, this passes the error body object so its content is kept.
                buildFailure(ReturnCode.HOFUND_UPDATE, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Updates password.
     */
    suspend fun updatePassword(
        id: String?,
        oldPassword: String?,
        password: String?,
        accessToken: String?,
        refreshToken: String?,
        tokenType: String?,
        idToken: String?
    ) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val params = HofundUser().apply {
                // The current password goes in password and the new one in newPassword.
                this.password = oldPassword
                this.newPassword = password
                this.token = HofundToken().apply {
                    this.accessToken = accessToken
                    this.refreshToken = refreshToken
                    this.tokenType = tokenType
                    this.idToken = idToken
                }
            }
            val requestResult = accountRestService.updatePassword(id, params)
            if (requestResult.isSuccessful) {
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else {
                buildFailure(ReturnCode.HOFUND_UPDATE_PASSWORD, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Retrieves a user by refresh token.
     * This is an internal method used by exposed fetchByRefreshToken / refreshToken.
     */
    private suspend fun internalGetByRefreshToken(isFetchCall: Boolean, refreshToken: String?) = try {
        if (context.hasNoNetworkConnectivity()) {
            buildFailure(ReturnCode.NO_NETWORK)
        } else {
            val params = HofundToken().apply {
                this.refreshToken = refreshToken
            }
            val requestResult = accountRestService.getByRefreshToken(params)
            if (requestResult.isSuccessful) {
                Result.success(requestResult.body()?.withoutBookmarkSuffixInjection() as HofundUser)
            } else if (requestResult.code() == 401) {
                buildFailure(ReturnCode.HOFUND_EXPIRED_TOKEN, requestResult.errorBody())
            } else {
                val errorType = if (isFetchCall) ReturnCode.HOFUND_FETCH else ReturnCode.HOFUND_REFRESH_TOKEN
                buildFailure(errorType, requestResult.errorBody())
            }
        }
    } catch (t: Throwable) {
        buildCallFailure(t)
    }

    /**
     * Resets the installation identifier.
     */
    private fun resetInstallationId() {
        // Removes the key that getInstallationId reads and writes.
        prefs.remove("hofundApplicationId")
    }

    /**
     * Returns the current installation identifier or generates one.
     */
    private fun getInstallationId(): String {
        return prefs.getString("hofundApplicationId", false).let {
            return if (it.isNullOrBlank())
                // apply returns the generated string after storing it. The first call therefore
                // persists the id, and later calls read the same value back.
                generateInstallationId().apply {
                    prefs.putString("hofundApplicationId", this, false)
                }
            else it
        }
    }

    /**
     * Generates an installation identifier.
     */
    private fun generateInstallationId() = "${System.currentTimeMillis()}-${16.generateRandomString()}"

    /**
     * Example with suffix "_abc": {"bookmark": v} becomes {"bookmark_abc": v}. The map is changed
     * in place and also returned.
     */
    private fun MutableMap<String, Any>.withBookmarkSuffixInjection(): MutableMap<String, Any> {
        // Skipping an empty suffix matters: the new key would equal "bookmark", and the following
        // remove would delete the value.
        if (this.containsKey(bookmarkPrefix) && bookmarkSuffix.isNotEmpty()) {
            // Copies before removing, because getValue throws once the key is gone.
            this["$bookmarkPrefix$bookmarkSuffix"] = this.getValue(bookmarkPrefix)
            remove(bookmarkPrefix)
        }
        return this
    }

    /**
     * Reverses withBookmarkSuffixInjection on the response user in place. With suffix "_abc",
     * {"bookmark_abc": v} becomes {"bookmark": v}, and other attributes are left alone.
     */
    private fun HofundUser.withoutBookmarkSuffixInjection(): HofundUser {
        // A user with null attributes, or with no suffixed key, is returned unchanged.
        if (attributes?.containsKey("$bookmarkPrefix$bookmarkSuffix") == true && bookmarkSuffix.isNotEmpty()) {
            // Copies before removing, for the same reason as on the way out.
            attributes?.set(bookmarkPrefix, attributes!!.getValue("$bookmarkPrefix$bookmarkSuffix"))
            attributes?.remove("$bookmarkPrefix$bookmarkSuffix")
        }

        return this
    }
}

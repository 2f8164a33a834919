/*
 * Account source that sends every request to one host through two Retrofit services: a Gson-backed
 * REST one for OAuth grants, user info and token revocation, and an XML-backed SOAP one for
 * creating, transforming and editing accounts and resetting passwords. init must run first,
 * because it builds both services and the revoke URL. Every request except logout goes through
 * call, which skips the request when offline and turns thrown errors into failure results. The
 * anonymous flag in prefs is written on successful logins and account changes and removed by
 * logout. The cached user supplies the technical ids that updatePassword and updateInfo need.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte

import android.content.Context
import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteAuth
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteUser
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.service.MonCompteAccountRestService
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.service.MonCompteAccountSoapService
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.CreateAccountResponse
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.CreateAnonymousAccountResponse
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateCreateAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateCreateAnonymousAccount
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateResetPasswordRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateTransformAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateUpdateInfoAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateUpdatePasswordRequest
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource
import com.garlato.navitia.sdk.data.partners.core.buildCallFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * MonCompte accounts: OAuth tokens and user info over REST, account changes over the SOAP web
 * services. Tokens and credentials are kept by the workflows in [prefs]; this source keeps the
 * last user fetched.
 */
@Singleton
class MonCompteAccountSource @Inject constructor(
    private val context: Context,
    private val gson: Gson
) : BaseSource() {

    /**
     * These are set only by init, so a request made earlier throws; inside call, that error comes
     * back as a failure result rather than a crash.
     */
    private lateinit var restService: MonCompteAccountRestService
    private lateinit var soapService: MonCompteAccountSoapService
    /**
     * This is a full URL, not a path under the REST base, and logout appends each token to it as a
     * query parameter.
     */
    private lateinit var revokeUrl: String

    /** The last user fetched, null until fetchUserInfo succeeds. */
    var user: MonCompteUser? = null
        /**
         * Only fetchUserInfo sets this and only logout clears it.
         */
        private set

    /**
     * These getters re-read the configuration on every request, so new secrets apply at once, but
     * a new env or network needs init to run again because the host is fixed there.
     */
    private val configuration get() = MonCompteConfiguration.getInstance()
    /**
     * Basic auth for token grants and revocation; authWS serves the SOAP calls made without a user
     * token, while updatePassword and updateInfo send the user's Bearer token instead.
     */
    private val authOAuth get() = "Basic ${configuration.encodedSecretClient64OAuth}"
    private val authWS get() = "Basic ${configuration.encodedSecretClient64WS}"

    /**
     * Must run before any request: builds the REST and SOAP services for the configured env.
     */
    fun init() {
        // The account server's address setting, when one is stored, replaces the env's own host.
        val host = (prefs.getString(ACCOUNT_URL) ?: when (configuration.env) {
            // This when is an expression with no else, so it must cover every Env value, and
            // adding an Env fails to compile until a host is given here.
            MonCompteConfiguration.Env.PREPROD -> "https://preprod.moncompte.example"
            MonCompteConfiguration.Env.PROD -> "https://moncompte.example"
        }) + "/" + configuration.network.orEmpty()
        // With network "abc", host becomes "<host>/abc", giving the REST base
        // "<host>/abc/oauth2/", the SOAP base "<host>/abc/ws/" and this revoke URL under the REST
        // base.
        revokeUrl = "$host/oauth2/revoke"
        // Both services share this one client and so its connection pool.
        val client = OkHttpClient.Builder().build()
        restService = Retrofit.Builder()
            .client(client)
            .baseUrl("$host/oauth2/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MonCompteAccountRestService::class.java)
        soapService = Retrofit.Builder()
            .client(client)
            .baseUrl("$host/ws/")
            .addConverterFactory(XmlConverterFactory())
            .build()
            .create(MonCompteAccountSoapService::class.java)
    }

    /**
     * This reads only the stored access token, so it can be true while user is still null; in that
     * state updatePassword and updateInfo fail with MON_COMPTE_NOT_LOGGED until fetchUserInfo
     * succeeds.
     */
    fun isLogged(): Boolean = prefs.getString(ACCESS_TOKEN, true).isNullOrEmpty().not()

    fun isAnonymous(): Boolean = prefs.getBoolean(IS_ANONYMOUS)

    /** Keeps the credentials of the account used before this one. */
    fun setOldAccount(oldLogin: String, oldPassword: String) {
        prefs.putString(OLD_LOGIN, oldLogin, true)
        prefs.putString(OLD_PASSWORD, oldPassword, true)
    }

    /**
     * Resource-owner password grant; the anonymous flag is stored only after a successful response
     * with a body.
     */
    suspend fun authenticate(username: String, password: String, isAnonymous: Boolean): Result<MonCompteAuth> = call {
        val response = restService.authenticate(authOAuth, "password", username, password)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            prefs.putBoolean(IS_ANONYMOUS, isAnonymous)
            Result.success(body)
        } else when (response.code()) {
            // OAuth 2.0 answers a refused grant, such as a wrong password, with 400, so that code
            // gets its own return code; any other failure maps to MON_COMPTE_AUTHENTICATE.
            400 -> buildFailure(ReturnCode.MON_COMPTE_INVALID_GRANT, response.errorBody()?.string())
            else -> buildFailure(ReturnCode.MON_COMPTE_AUTHENTICATE, response.errorBody()?.string())
        }
    }

    /** New access token for the refresh token. */
    suspend fun refreshAccessToken(refreshToken: String): Result<String> = call {
        val response = restService.refreshToken(authOAuth, "refresh_token", refreshToken)
        val token = response.body()?.accessToken
        // A 2xx answer without an access token still counts as a failure.
        if (response.isSuccessful && token != null) Result.success(token)
        else buildFailure(ReturnCode.MON_COMPTE_REFRESH_TOKEN, response.errorBody()?.string())
    }

    /**
     * The user of the token; with doRetry, a refused token fails with MON_COMPTE_FETCH_DO_RETRY so
     * that the caller renews it and asks again.
     */
    suspend fun fetchUserInfo(accessToken: String, doRetry: Boolean): Result<MonCompteUser> = call {
        val response = restService.getUserInfo("Bearer $accessToken")
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // The user is cached for later updates only on success; a failed fetch keeps the
            // previous user.
            user = body
            Result.success(body)
        } else if (doRetry && response.code() == 401) {
            buildFailure(ReturnCode.MON_COMPTE_FETCH_DO_RETRY, response.errorBody()?.string())
        } else {
            buildFailure(ReturnCode.MON_COMPTE_FETCH, response.errorBody()?.string())
        }
    }

    /** Revokes both tokens and forgets the user; failures are ignored, the local logout goes on. */
    suspend fun logout(accessToken: String?, refreshToken: String?) {
        // Null tokens are skipped, and each token is revoked in its own try, so a failure on the
        // first still lets the second be sent. Without call there is no network check: offline,
        // each revoke throws and the error is dropped.
        listOfNotNull(accessToken, refreshToken).forEach { token ->
            try {
                restService.revokeToken(authOAuth, "$revokeUrl?token=$token")
            } catch (ignored: Throwable) {
            }
        }
        // Local state is cleared whatever the revocations returned.
        user = null
        prefs.remove(IS_ANONYMOUS)
    }

    suspend fun createAnonymousAccount(password: String): Result<CreateAnonymousAccountResponse> = call {
        val response = soapService.createAnonymousAccount(authWS, generateCreateAnonymousAccount(password, SI_SENDER))
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body)
        else buildFailure(ReturnCode.MON_COMPTE_CREATE_ANONYMOUS, response.errorBody()?.string())
    }

    suspend fun createNominativeAccount(
        firstname: String,
        lastname: String,
        email: String,
        password: String,
        birthdate: Date?,
        civility: MonCompteCivility
    ): Result<CreateAccountResponse> = call {
        // The birth date may be null and is passed through as is; civility is sent as its value.
        val request = generateCreateAccountRequest(firstname, lastname, email, password, civility.value, birthdate, SI_SENDER)
        val response = soapService.createAccount(authWS, request)
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body)
        else buildFailure(ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE, response.errorBody()?.string())
    }

    /** Turns the anonymous account into a nominative one. */
    suspend fun transformAccount(
        firstname: String,
        lastname: String,
        email: String,
        password: String,
        anonymousEmail: String,
        anonymousPassword: String,
        birthdate: Date?,
        civility: MonCompteCivility
    ): Result<Nothing> = call {
        val request = generateTransformAccountRequest(
            firstname, lastname, email, password, anonymousEmail, anonymousPassword, civility.value, birthdate, SI_SENDER
        )
        val response = soapService.transformAccount(authWS, request)
        // Success depends only on the status code, and the response body is not read.
        if (response.isSuccessful) {
            prefs.putBoolean(IS_ANONYMOUS, false)
            Result.success()
        } else buildFailure(ReturnCode.MON_COMPTE_TRANSFORM, response.errorBody()?.string())
    }

    /**
     * Changes the password of the fetched user; with doRetry, a refused token fails with
     * MON_COMPTE_UPDATE_PASSWORD_DO_RETRY.
     */
    suspend fun updatePassword(
        accessToken: String,
        oldPassword: String,
        newPassword: String,
        isAnonymous: Boolean,
        doRetry: Boolean
    ): Result<Nothing> = call {
        // return@call leaves only the block, so call still returns this failure as its result.
        val technicalId = user?.portalTechnicalId
            ?: return@call buildFailure(ReturnCode.MON_COMPTE_NOT_LOGGED, "no user fetched")
        val request = generateUpdatePasswordRequest(oldPassword, newPassword, technicalId, SI_SENDER)
        val response = soapService.updatePassword("Bearer $accessToken", request)
        if (response.isSuccessful) {
            // The flag takes the caller's isAnonymous value.
            prefs.putBoolean(IS_ANONYMOUS, isAnonymous)
            Result.success()
        } else if (doRetry && response.code() == 401) {
            buildFailure(ReturnCode.MON_COMPTE_UPDATE_PASSWORD_DO_RETRY, response.errorBody()?.string())
        } else {
            buildFailure(ReturnCode.MON_COMPTE_UPDATE_PASSWORD, response.errorBody()?.string())
        }
    }

    /** Changes the names, birth date and civility of the fetched user. */
    suspend fun updateInfo(
        accessToken: String,
        firstname: String,
        lastname: String,
        birthdate: Date?,
        civility: MonCompteCivility
    ): Result<Nothing> = call {
        // This uses the person id, portalPersonTechnicalId, not the portalTechnicalId that
        // updatePassword uses.
        val technicalId = user?.portalPersonTechnicalId
            ?: return@call buildFailure(ReturnCode.MON_COMPTE_NOT_LOGGED, "no user fetched")
        val request = generateUpdateInfoAccountRequest(technicalId, firstname, lastname, birthdate, civility.value, SI_SENDER)
        val response = soapService.updateInfo("Bearer $accessToken", request)
        if (response.isSuccessful) Result.success()
        else buildFailure(ReturnCode.MON_COMPTE_UPDATE, response.errorBody()?.string())
    }

    suspend fun resetPassword(email: String): Result<Nothing> = call {
        val response = soapService.resetPassword(authWS, generateResetPasswordRequest(email, SI_SENDER))
        if (response.isSuccessful) Result.success()
        else buildFailure(ReturnCode.MON_COMPTE_RESET_PASSWORD, response.errorBody()?.string())
    }

    /**
     * Offline, no request is sent and the result is NO_NETWORK. Otherwise anything thrown, such as
     * an I/O error, a parse error or a service not yet built, becomes a call failure.
     */
    private inline fun <T> call(block: () -> Result<T>): Result<T> =
        if (context.hasNoNetworkConnectivity()) buildFailure(ReturnCode.NO_NETWORK)
        else try {
            block()
        } catch (t: Throwable) {
            buildCallFailure(t)
        }

    /** Reads and writes the SOAP bodies with Simple XML. */
    private class XmlConverterFactory : Converter.Factory() {
        private val persister = Persister()

        /**
         * Handles only plain Class types and returns null for generic ones, leaving those to other
         * factories. Parsing is non-strict, so XML elements with no mapped field are skipped, and
         * use closes the body.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            (type as? Class<*>)?.let { cls -> Converter<ResponseBody, Any> { body -> body.use { persister.read(cls, it.charStream(), false) } } }

        /**
         * Takes any value, writes it to XML with the same Persister and sends it as UTF-8
         * application/xml.
         */
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
            StringWriter().also { persister.write(value, it) }.toString().toRequestBody("application/xml; charset=UTF-8".toMediaType())
        }
    }

    /**
     * Prefs keys: renaming one stops the stored value from being read. SI_SENDER goes into every
     * SOAP request.
     */
    private companion object {
        const val SI_SENDER = "SDK"
        const val ACCOUNT_URL = "monCompteUrl"
        const val ACCESS_TOKEN = "sharedPrefsGarlatoAccessToken"
        const val IS_ANONYMOUS = "sharedPrefsGarlatoIsAnonymous"
        const val OLD_LOGIN = "sharedPrefsGarlatoOldLogin"
        const val OLD_PASSWORD = "sharedPrefsGarlatoOldEncryptedPassword"
    }
}

/*
 * Keeps one device's push-alert subscriptions for a transit network in step with a remote service
 * and with local preferences. Each operation takes one of two paths chosen by isLoggedIn: the
 * logged-in path blocks on SytralAlertingRepository calls inside runBlocking, while the guest path
 * sends asynchronous Retrofit calls through InstantCoreService. Both paths replace the in-memory
 * subscriptions list wholesale with what the server returns and then report through caller
 * callbacks. The subscriber id is cached both in a field and in preferences under a separate key
 * for each mode, and a 404 on an update triggers a fresh token fetch and a new registration.
 */
package com.`is`.android.domain.alerting

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.calberio.feature.interop.instantbase.alerting.AlertingException
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.instantbase.model.SubNetwork
import com.calberio.instantbase.model.alerting.AlertingLineSchedules
import com.calberio.instantbase.model.alerting.AlertingMedia
import com.calberio.instantbase.model.alerting.AlertingRequestBody
import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.instantbase.model.alerting.AlertingSubscription
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.messaging.Messaging
import com.calberio.mixpanelcollector.tags.CommonUserProperties
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.data.remote.InstantCoreService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Process-wide singleton built by getInstance; networkId is fixed at construction and sent with
 * every guest-path request. The subscriptions list is the only local copy of the server's state,
 * and it is refilled only from successful responses.
 */
class AlertingManager private constructor(
    private val networkId: Int,
    @VisibleForTesting internal val subscriptions: MutableList<AlertingSubscription> = mutableListOf(),
    @VisibleForTesting var subscriberId: String? = null,
) : AlertingManagerInterop {
    companion object {
        /**
         * Public string constant that no code in this class reads.
         */
        const val SUBSCRIBER_NOT_FOUND_CODE = "404 Subscriber not found"
        private const val AIRSHIP_KEY = "AIRSHIP"

        /**
         * Volatile so that a thread taking the unsynchronized fast path in getInstance sees a
         * fully built instance written by another thread.
         */
        @Volatile
        internal var instance: AlertingManager? = null

        /**
         * Double-checked locking: the outer null check avoids locking once an instance exists, and
         * the inner check stops two threads that both saw null from each creating a manager.
         */
        fun getInstance(): AlertingManager {
            return instance ?: synchronized(this) {
                instance ?: AlertingManager(Parameters.getNetwork(ISApp.appContext))
                    .also { instance = it }
            }
        }

        /**
         * Both overloads read the same Parameters.hasAlerting flag; the one without a parameter
         * uses the application context.
         */
        fun isAlertingEnabled(appContext: Context): Boolean {
            return Parameters.hasAlerting(appContext)
        }

        fun isLinesAlertingEnabled() = Parameters.hasAlerting(ISApp.appContext)

        fun isTimeSlotAlertingEnabled() = Parameters.hasTimeSlotAlerting(ISApp.appContext)
        fun isAlertingEnabled(): Boolean = isAlertingEnabled(ISApp.appContext)
    }

    /**
     * Set only by the user flow collected in init; every method that branches on login reads it at
     * call time, so a call made before the first emission takes the guest path.
     */
    private var isLoggedIn = false

    /**
     * injectOrNull leaves this null when no UserRepository is registered in Koin; init then
     * collects nothing and the manager stays in guest mode.
     */
    private val user: UserRepository? by KoinJavaComponent.getKoin().scopeRegistry.rootScope.injectOrNull()
    internal val sytralAlertingRepository: SytralAlertingRepository by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    internal val messaging: Messaging by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    private val tagManager: SDKTagManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    internal val sharedPreferences: SharedPreferences by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    /**
     * Lazy, so the preference is read once on first access; later writes made by getFirebaseToken
     * do not change the value this property returns.
     */
    internal val fcmToken: String? by lazy { sharedPreferences.getString("pref_fcm_token", null) }

    /**
     * Scope on the IO dispatcher that owns the user-flow collection started in init; nothing here
     * cancels it, so the collection runs for the singleton's lifetime.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        user?.getOptionalUser()
            ?.onEach {
                // Each emission of the optional user, including the first, switches mode: a
                // non-null user means logged in.
                isLoggedIn = it != null
                // Clearing the field first is required because loadSubscriberIdFromCache only
                // reads preferences when the field is empty; without this, the previous mode's id
                // would be kept after a login or logout.
                subscriberId = null
                subscriberId = loadSubscriberIdFromCache()
            }
            ?.launchIn(scope)
    }

    /**
     * Each read builds a new empty map, so the media ids sent with a device token on the guest
     * path contain no entries.
     */
    private val externalLibsId: Map<String, String>
        get() {
            return mutableMapOf()
        }

    /**
     * Resolved on every access rather than cached, so each call uses whatever service Contents
     * holds at that moment.
     */
    private val instantServicev3: InstantCoreService get() = Contents.get().instantServicev3

    /**
     * The block runs on an IO coroutine, not on the caller's thread. When the token differs from
     * fcmToken it is written with commit, so the preference is stored before the block runs. If
     * getToken returns null, a warning is logged, onMissing is called and the block is not.
     */
    private inline fun getFirebaseToken(noinline onMissing: ((Exception) -> Unit)? = null, crossinline block: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            messaging.getToken()?.apply {
                // The check compares against the lazily read fcmToken, so after one change the
                // stored preference is rewritten on each later fetch even when the token is
                // unchanged.
                if (this != fcmToken) {
                    sharedPreferences.edit(commit = true) {
                        putString("pref_fcm_token", this@apply)
                    }
                }
                block.invoke(this)
            } ?: NullPointerException("Failed to get token").let {
                Timber.w(it)
                onMissing?.invoke(it)
            }
        }
    }

    /**
     * Returns the in-memory id when set; otherwise loads it from the logged-in preference key and
     * keeps it in the field. If the key is absent, the field stays null and null is returned.
     */
    private fun loadRemoteSubscriberIdFromCache(): String? {
        if (subscriberId.isNullOrEmpty()) {
            subscriberId = PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).getString("alerting_subscriber_id_remote_pref", null)
        }
        return subscriberId
    }

    /**
     * Picks the logged-in or guest preference key from isLoggedIn, but only when the field is
     * empty; a non-empty field always wins over either stored value.
     */
    private fun loadSubscriberIdFromCache(): String? {
        return if (isLoggedIn) {
            loadRemoteSubscriberIdFromCache()
        } else {
            if (subscriberId.isNullOrEmpty()) {
                subscriberId = PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).getString("alerting_subscriber_id_pref", null)
            }
            subscriberId
        }
    }

    /**
     * apply writes asynchronously; putString with a null id removes the logged-in key.
     */
    private fun saveRemoteSubscriberIdInPrefs() {
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .putString("alerting_subscriber_id_remote_pref", subscriberId)
            .apply()
    }

    /**
     * Writes the current field under the key for the current mode, so the other mode's stored id
     * is left untouched. A null subscriberId removes that key instead of storing a value.
     */
    internal fun saveSubscriberIdInPrefs() {
        return if (isLoggedIn) {
            saveRemoteSubscriberIdInPrefs()
        } else {
            PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
                .putString("alerting_subscriber_id_pref", subscriberId)
                .apply()
        }
    }

    /**
     * Clears both the field and the stored value for the current mode only; an id stored under the
     * other mode's key survives.
     */
    internal fun deleteLocalSubscriberId() {
        Timber.d("deleteLocalSubscriberId $subscriberId")
        subscriberId = null
        saveSubscriberIdInPrefs()
    }

    /**
     * Publishes the subscribed lines as a user property: subscriptions without a line are skipped,
     * and each line becomes its sname and lname joined by " - ", with nulls dropped.
     */
    internal fun tagLineSubscriptions(subscriptions: MutableList<AlertingSubscription>) {
        val lines = subscriptions.mapNotNull {
            it.line
        }
        // Example: a line with sname "C3" and lname "Gare" gives "C3 - Gare"; with a null lname it
        // gives just "C3", and with both null it gives an empty string.
        val value = lines.map {
            listOfNotNull(it.sname, it.lname).joinToString(" - ")
        }

        // The trailing empty lambda means the result of the property update is ignored.
        tagManager.updateUserProperties(mapOf(CommonUserProperties.LINE_SUBSCRPTIONS.value to value)) {}
    }

    /**
     * A Call that sends nothing, used as the call argument when logged-in repository results are
     * handed to Retrofit-style Callback objects. enqueue ignores its callback, and execute and
     * request throw, so it must not be run.
     */
    fun <T> emptyCall(): Call<T> = object : Call<T> {
        override fun execute(): Response<T> = throw UnsupportedOperationException()

        override fun enqueue(callback: Callback<T>) {}

        override fun isExecuted(): Boolean = false

        override fun cancel() {}

        override fun isCanceled(): Boolean = false

        // Returns the same object instead of a copy; this is harmless because the object holds no
        // state.
        override fun clone(): Call<T> = this

        override fun request(): Request = throw UnsupportedOperationException()

        override fun timeout(): Timeout = Timeout.NONE
    }

    /**
     * If the token fetch yields null, this resumes with a failure. runCatching only catches
     * exceptions thrown while launching, not failures inside the coroutine.
     */
    suspend fun getFirebaseToken(): Result<String> = suspendCoroutine { continuation ->
        runCatching {
            // The continuation is resumed from the launched IO coroutine through either onMissing
            // or the success block, and getFirebaseToken calls at most one of them per fetch.
            getFirebaseToken(onMissing = { continuation.resume(Result.failure(it)) }) { token ->
                continuation.resume(Result.success(token))
            }
        }.onFailure {
            continuation.resume(Result.failure(it))
        }
    }

    /**
     * Returns the device token, not a subscriber id, and throws when no token is obtained.
     */
    override suspend fun createSubscriber(): String = getFirebaseToken().getOrThrow()

    /**
     * Registers this device and stores the returned subscriber id. On the logged-in path, the
     * callback runs synchronously before this method returns; on the guest path, it runs later
     * from Retrofit.
     */
    internal fun addSubscriber(deviceToken: String?, callback: Callback<AlertingSubscriberResponse>? = null) {
        Timber.d("addSubscriber")
        // A local empty list that shadows the subscriptions field, so a guest registration always
        // starts with no subscriptions.
        val subscriptions = listOf<AlertingRequestBodySubscription>()
        if (isLoggedIn) {
            // runBlocking holds the calling thread until the repository answers, so calling this
            // on the main thread blocks it for the whole network round trip.
            runBlocking {
                sytralAlertingRepository.registerNewDevice(deviceToken).fold(
                    onSuccess = {
                        if (it.subscribers.pushOnly().media?.id == null) {
                            // A response without a media id is reported as a failure and leaves
                            // subscriberId and preferences unchanged.
                            callback?.onFailure(emptyCall(), AlertingException("Could not parse response"))
                            return@fold
                        }
                        subscriberId = it.subscribers.pushOnly().media?.id
                        saveSubscriberIdInPrefs()
                        callback?.onResponse(emptyCall(), Response.success(it.subscribers.pushOnly()))
                    },
                    onFailure = {
                        callback?.onFailure(emptyCall(), it)
                    }
                )
            }

        } else {
            // The guest registration sends a null media id, the device token and the empty
            // external ids map.
            instantServicev3.addAlertingSubscriber(
                networkId,
                AlertingRequestBody(
                    AlertingMedia(
                        null,
                        deviceToken,
                        ids = externalLibsId
                    ),
                    subscriptions
                )
            )
                .enqueue(object : Callback<AlertingSubscriberResponse> {
                    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                        if (response.isSuccessful) {
                            // A successful guest response whose body or media id is null sets
                            // subscriberId to null, and saving then removes the stored guest id.
                            subscriberId = response.body()?.media?.id
                            saveSubscriberIdInPrefs()
                        }
                        // The callback gets every completed response, including unsuccessful ones,
                        // so the caller must check isSuccessful.
                        callback?.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                        Timber.w(t)
                        callback?.onFailure(call, t)
                    }
                })
        }

    }

    /**
     * Refreshes the local subscriptions from the server and republishes the line user property.
     * Only a successful response with a body changes local state.
     */
    fun getSubscriptions(callback: Callback<AlertingSubscriberResponse>? = null) {
        if (isLoggedIn) {
            // Blocks the caller like addSubscriber; a response without media fails, while one with
            // media replaces the list and calls back synchronously.
            runBlocking {
                sytralAlertingRepository.getSubscriptions()
                    .fold(
                        onSuccess = {subResponse->
                            val responseBody = subResponse.subscribers.pushOnly()
                            if (responseBody.media == null) {
                                callback?.onFailure(emptyCall(), AlertingException("Could not parse response"))
                                return@fold
                            }
                            subscriptions.clear()
                            subscriptions.addAll(responseBody.subscriptions)
                            tagLineSubscriptions(this@AlertingManager.subscriptions)
                            callback?.onResponse(emptyCall(), Response.success(responseBody))
                        },
                        onFailure = {
                            callback?.onFailure(emptyCall(), it)
                        }
                    )
            }

        } else {
            // Uses the subscriberId field directly instead of loadSubscriberIdFromCache, so a null
            // field is sent as is.
            instantServicev3.getAlertingSubscriber(networkId, subscriberId).enqueue(
                object : Callback<AlertingSubscriberResponse> {
                    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                        // An unsuccessful or bodiless response leaves the old list in place, but
                        // the callback is still invoked with it.
                        if (response.isSuccessful) {
                            response.body()?.let {
                                subscriptions.clear()
                                subscriptions.addAll(it.subscriptions)
                                tagLineSubscriptions(this@AlertingManager.subscriptions)
                            }
                        }
                        callback?.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                        Timber.w(t)
                        callback?.onFailure(call, t)
                    }
                }
            )
        }
    }

    /**
     * Builds one entry per subscription that has schedules and skips those without. When the line
     * is missing, a bare Line that only carries the subscription id stands in for it.
     */
    fun getSubscriptionsLineSchedules(): List<AlertingLineSchedules> = subscriptions.mapNotNull {
        when {
            it.schedules == null -> null
            // Example: a subscription with id "42", schedules set and no line gives
            // AlertingLineSchedules(Line with id "42", its schedules).
            it.line == null -> AlertingLineSchedules(Line().apply { id = it.id }, it.schedules!!)
            else -> AlertingLineSchedules(it.line!!, it.schedules!!)
        }
    }

    /**
     * Returns only subscriptions that carry a line, in list order.
     */
    fun getSubscriptionsLines(): List<Line> {
        return subscriptions.mapNotNull {
            it.line
        }
    }

    /**
     * Suspending wrapper: resumes with the response body, or throws the exception passed to the
     * failure callback.
     */
    suspend fun getSubscriptionsOrAddSubscriber(): AlertingSubscriberResponse = suspendCoroutine { continuation ->
        getSubscriptionsOrAddSubscriber(
            successCallback = {
                continuation.resume(it)
            },
            failureCallback = {
                continuation.resumeWithException(it)
            }
        )
    }

    /**
     * Matches on the subscription id, not the line id. It returns null when nothing matches or the
     * match has no line, and null schedules become an empty list.
     */
    fun getSubscriptionsSchedulesForLine(id: String): AlertingLineSchedules? {
        return subscriptions.firstOrNull { it.id == id }?.let {
            val line = it.line
            if (line != null) {
                AlertingLineSchedules(line, it.schedules ?: emptyList())
            } else {
                null
            }
        }
    }

    /**
     * True only for a non-empty id held in memory; preferences are not consulted here.
     */
    fun hasSubscribed() = !subscriberId.isNullOrEmpty()

    /**
     * Compares against each subscription's line id, so subscriptions without a line never match.
     */
    fun isLineSubscribedForAlerting(lineId: String) = subscriptions.firstOrNull { it.line?.id == lineId } != null

    /**
     * Removes every subscription for one line and refreshes the local list from the server's
     * answer; a 404 leads to a new registration through updateSubscriberIfNeeded.
     */
    fun removeSubscriptionsForLineId(lineId: String,
                                     successCallback: (() -> Unit)? = null,
                                     failureCallback: ((Exception) -> Unit)? = null) {
        if (isLoggedIn) {
            runBlocking {
                // The logged-in path sends a single delete body built from the line id, without
                // checking whether the line is subscribed locally.
                sytralAlertingRepository.updateSubscriptions(listOf(SubscriptionBody.deleteLine(lineId)))
                    .fold(
                        onSuccess = { response ->
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    subscriptions.clear()
                                    subscriptions.addAll(body.subscribers.pushOnly().subscriptions)
                                    successCallback?.invoke()
                                    tagLineSubscriptions(this@AlertingManager.subscriptions)
                                }
                            } else {
                                // The repository's error is rewrapped with an empty body but the
                                // original raw response, so updateSubscriberIfNeeded can still
                                // read the status code and message.
                                updateSubscriberIfNeeded(
                                    Response.error(
                                        "".toResponseBody(),
                                        response.raw()
                                    ),
                                    failureCallback
                                )
                            }
                        },
                        onFailure = {
                            failureCallback?.invoke(Exception(it))
                        }
                    )
            }
        } else {

            // The guest path first looks for local subscriptions on this line; their subscription
            // ids, not the line id, go into the delete request.
            subscriptions.filter { it.line?.id == lineId }
                .apply {
                    if (isEmpty()) {
                        successCallback?.invoke()
                        // A non-local return out of the whole method: with nothing to delete,
                        // success is reported and no request is sent.
                        return
                    }
                }.map {
                    AlertingRequestBodySubscription(it.id,
                        AlertingSubscription.Action.DELETE,
                        AlertingSubscription.Type.LINE)
                }
                .also {
                    // The subscriber id is read through the preference-backed loader, so a field
                    // cleared by a mode switch is filled again before sending.
                    instantServicev3.updateAlertingSubscriber(
                        networkId,
                        loadSubscriberIdFromCache(),
                        AlertingRequestBody(
                            null,
                            it
                        )
                    ).enqueue(object : Callback<AlertingSubscriberResponse> {
                        override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                            Timber.w(t)
                            failureCallback?.invoke(Exception(t.message))
                        }

                        override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                            if (response.isSuccessful) {
                                // The success callback runs after the list is refilled but before
                                // the line user property is updated.
                                response.body()?.apply body@{
                                    this@AlertingManager.subscriptions.apply {
                                        clear()
                                        addAll(this@body.subscriptions)
                                        successCallback?.invoke()
                                    }
                                    tagLineSubscriptions(this@AlertingManager.subscriptions)
                                }
                                return
                            }
                            // A successful response with a null body returns without calling
                            // either callback.
                            updateSubscriberIfNeeded(response, failureCallback)
                        }
                    }
                    )
                }
        }
    }

    /**
     * Updates the status of every line subscription through the guest service only; there is no
     * logged-in branch. A given requestBody is sent unchanged, and without one, each subscription
     * with a line gets an UPDATE carrying the given status, or ENABLED when status is null.
     */
    fun toggleLinesSubscriptionsStatus(
        status: AlertingSubscription.Status? = null,
        requestBody: AlertingRequestBody? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null,
    ) {
        (requestBody ?: AlertingRequestBody(
            null,
            subscriptions.asSequence()
                .filter { it.line != null }
                .map {
                    // Example: two line subscriptions with ids "a" and "b" and a null status give
                    // two UPDATE LINE entries, both ENABLED; subscriptions without a line are left
                    // out.
                    AlertingRequestBodySubscription(
                        it.id,
                        AlertingSubscription.Action.UPDATE,
                        AlertingSubscription.Type.LINE,
                        status = status ?: AlertingSubscription.Status.ENABLED
                    )
                }
                .toList()
        ))
            .also {
            // The body is sent as built even when it holds no entries, for example when no
            // subscription has a line.
            instantServicev3.updateAlertingSubscriber(networkId,
                loadSubscriberIdFromCache(),
                it)
                .enqueue(object : Callback<AlertingSubscriberResponse> {
                    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                        Timber.w(t)
                        failureCallback?.invoke(Exception(t.message))
                    }

                    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                        if (response.isSuccessful) {
                            response.body()?.apply body@{
                                this@AlertingManager.subscriptions.apply {
                                    clear()
                                    addAll(this@body.subscriptions)
                                    successCallback?.invoke()
                                }
                                tagLineSubscriptions(this@AlertingManager.subscriptions)
                            }
                            return
                        }
                        updateSubscriberIfNeeded(response, failureCallback)
                    }
                })
        }
    }

    /**
     * Replaces the set of subscribed sub-networks in one request; only the guest service is used,
     * and the line user property is not refreshed afterwards.
     */
    fun updateSubNetworks(newSubNetworkList: List<SubNetwork>,
                          successCallback: (() -> Unit)? = null,
                          failureCallback: ((Exception) -> Unit)? = null) {
        // Every id in the new list gets ADD, including ids already subscribed. Example: existing
        // sub-networks A and B with new list B, C give ADD B, ADD C, DELETE A.
        mutableListOf<AlertingRequestBodySubscription>().apply {
            addAll(
                newSubNetworkList.map {
                    AlertingRequestBodySubscription(
                        it.id,
                        AlertingSubscription.Action.ADD,
                        AlertingSubscription.Type.SUB_NETWORK)
                }
            )
            // Sub-networks subscribed before but missing from the new list get removed
            addAll(
                subscriptions.asSequence()
                    .filter { subscription ->
                        subscription.type == AlertingSubscription.Type.SUB_NETWORK &&
                            none { it.id == subscription.id }
                    }
                    .map {
                        AlertingRequestBodySubscription(
                            it.id,
                            AlertingSubscription.Action.DELETE,
                            AlertingSubscription.Type.SUB_NETWORK)
                    }
                    .toList()
            )
        }
            .apply {
                // Inside apply, this is the list of ADD and DELETE entries just built, and it
                // becomes the request's subscription list.
                instantServicev3.updateAlertingSubscriber(networkId,
                    loadSubscriberIdFromCache(),
                    AlertingRequestBody(
                        null,
                        this
                    )).enqueue(object : Callback<AlertingSubscriberResponse> {
                    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                        Timber.w(t)
                        failureCallback?.invoke(Exception(t.message))
                    }

                    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                        if (response.isSuccessful) {
                            // The list is replaced only when a body is present; a successful
                            // response with no body calls neither callback.
                            response.body()?.apply body@{
                                this@AlertingManager.subscriptions.apply {
                                    clear()
                                    addAll(this@body.subscriptions)
                                    successCallback?.invoke()
                                }
                            }
                            return
                        }

                        updateSubscriberIfNeeded(response, failureCallback)
                    }
                }
                )
            }
    }

    /**
     * Sends a new device token for the current subscriber and stores the id returned. The whole
     * call is skipped when the token equals the lazily read fcmToken.
     */
    override fun updateSubscriber(deviceToken: String, customSubscriberId: String?, callback: Callback<AlertingSubscriberResponse>?) {
        // Returns without invoking the callback, so a caller waiting on it gets no answer when the
        // token is unchanged.
        if (deviceToken == fcmToken) return

        if (isLoggedIn) {
            runBlocking {
                // The subscriber id may be null here; it is passed to the repository without a
                // check.
                sytralAlertingRepository.updateDevice(subscriberId, deviceToken)
                    .fold(
                        onSuccess = { response ->
                            val res = response.subscribers.pushOnly()
                            if (res.media?.id == null) {
                                callback?.onFailure(emptyCall(), AlertingException("Could not parse response"))
                                return@fold
                            }
                            subscriberId = res.media?.id
                            saveSubscriberIdInPrefs()
                            callback?.onResponse(emptyCall(), Response.success(res))
                        },
                        onFailure = {
                            callback?.onFailure(emptyCall(), it)
                        }
                    )

            }
        } else {
            // The guest update carries only media, with no subscription list.
            instantServicev3.updateAlertingSubscriber(
                networkId,
                loadSubscriberIdFromCache(),
                AlertingRequestBody(
                    AlertingMedia(
                        null,
                        deviceToken,
                        ids = externalLibsId
                    )
                )
            ).enqueue(
                object : Callback<AlertingSubscriberResponse> {
                    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                        if (response.isSuccessful) {
                            // A missing id in an otherwise successful body keeps the existing
                            // subscriberId instead of clearing it.
                            response.body()?.media?.id?.let {
                                subscriberId = it
                                saveSubscriberIdInPrefs()
                            }
                        }
                        callback?.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                        Timber.w(t)
                        callback?.onFailure(call, t)
                    }
                }
            )
        }

    }

    /**
     * Updates the schedules of one line subscription. The logged-in path sends only the schedules,
     * filtered by withoutStartEnd, while the guest path sends the full request body.
     */
    fun updateSubscriptionsForLine(
        lineId: String,
        requestBody: AlertingRequestBodySubscription? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        if (isLoggedIn) {
            // A missing requestBody or missing schedules yield an empty schedule list, not a
            // skipped request.
            val list = requestBody?.schedules?.withoutStartEnd()?:emptyList()
            val update = listOf(
                SubscriptionBody.updateLine(
                    lineId,
                    list
                )
            )
            runBlocking {
                sytralAlertingRepository.updateSubscriptions(update)
                    .fold(
                        onSuccess = { response ->
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    subscriptions.clear()
                                    subscriptions.addAll(body.subscribers.pushOnly().subscriptions)
                                    successCallback?.invoke()
                                    tagLineSubscriptions(this@AlertingManager.subscriptions)
                                }
                            } else {
                                updateSubscriberIfNeeded(
                                    Response.error(
                                        "".toResponseBody(),
                                        response.raw()
                                    ),
                                    failureCallback
                                )
                            }
                        },
                        onFailure = {
                            failureCallback?.invoke(Exception(it))
                        }
                    )
            }
        } else {
            // A caller-supplied requestBody is modified in place: its action, type and id are
            // overwritten before sending, so the caller's object keeps these values afterwards.
            instantServicev3.updateAlertingSubscriber(
                networkId,
                loadSubscriberIdFromCache(),
                AlertingRequestBody(
                    null,
                    listOf(
                        (requestBody ?: AlertingRequestBodySubscription()).apply {
                            // Set after any values the caller put in the body, so a request always
                            // goes out as UPDATE LINE for lineId.
                            action = AlertingSubscription.Action.UPDATE
                            type = AlertingSubscription.Type.LINE
                            id = lineId
                        }
                    )
                )
            ).enqueue(object : Callback<AlertingSubscriberResponse> {
                override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                    Timber.w(t)
                    failureCallback?.invoke(Exception(t.message))
                }

                override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                    if (response.isSuccessful) {

                        response.body()?.apply body@{
                            this@AlertingManager.subscriptions.apply {
                                clear()
                                addAll(this@body.subscriptions)
                                successCallback?.invoke()
                            }
                            tagLineSubscriptions(this@AlertingManager.subscriptions)
                        }
                        return
                    }

                    updateSubscriberIfNeeded(response, failureCallback)
                }
            }
            )
        }
    }

    /**
     * Adds one line subscription; both paths mirror updateSubscriptionsForLine but use the add
     * body and the ADD action.
     */
    fun addSubscriptionsForLine(
        lineId: String,
        requestBody: AlertingRequestBodySubscription?,
        successCallback: (() -> Unit)?,
        failureCallback: ((Exception) -> Unit)?
    ) {
        if (isLoggedIn) {
            // As in the update path, a null body or schedules become an empty schedule list.
            val list = requestBody?.schedules?.withoutStartEnd()?:emptyList()
            val add = listOf(
                SubscriptionBody.addLine(
                    lineId,
                    list
                )
            )
            runBlocking {
                sytralAlertingRepository.updateSubscriptions(add)
                    .fold(
                        onSuccess = { response ->
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    subscriptions.clear()
                                    subscriptions.addAll(body.subscribers.pushOnly().subscriptions)
                                    successCallback?.invoke()
                                    tagLineSubscriptions(this@AlertingManager.subscriptions)
                                }
                            } else {
                                updateSubscriberIfNeeded(
                                    Response.error(
                                        "".toResponseBody(),
                                        response.raw()
                                    ),
                                    failureCallback
                                )
                            }
                        },
                        onFailure = {
                            failureCallback?.invoke(Exception(it))
                        }
                    )
            }
        } else {
            // The caller's requestBody, when given, is mutated here as in
            // updateSubscriptionsForLine.
            instantServicev3.updateAlertingSubscriber(
                networkId,
                loadSubscriberIdFromCache(),
                AlertingRequestBody(
                    null,
                    listOf(
                        (requestBody ?: AlertingRequestBodySubscription()).apply {
                            // Overrides any action, type or id already in the body, so the request
                            // is always ADD LINE for lineId.
                            action = AlertingSubscription.Action.ADD
                            type = AlertingSubscription.Type.LINE
                            id = lineId
                        }
                    )
                )
            ).enqueue(object : Callback<AlertingSubscriberResponse> {
                override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                    Timber.w(t)
                    failureCallback?.invoke(Exception(t.message))
                }

                override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.apply body@{
                            this@AlertingManager.subscriptions.apply {
                                clear()
                                addAll(this@body.subscriptions)
                                successCallback?.invoke()
                            }
                            tagLineSubscriptions(this@AlertingManager.subscriptions)
                        }
                        return
                    }

                    updateSubscriberIfNeeded(response, failureCallback)
                }
            }
            )
        }
    }

    /**
     * Convenience overload that forwards the line's id with the same defaults-to-null arguments.
     */
    fun addSubscriptionsForLine(
        line: Line,
        requestBody: AlertingRequestBodySubscription? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        addSubscriptionsForLine(line.id, requestBody, successCallback, failureCallback)
    }

    /**
     * An existing id means a fetch and no id means registration; both answers are unified into
     * body-or-failure callbacks. When no token is obtained, only the failure callback is called.
     */
    fun getSubscriptionsOrAddSubscriber(
        successCallback: ((AlertingSubscriberResponse) -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // The branch is chosen inside the token block, on the IO coroutine, after the token has
        // arrived; without a token, neither getSubscriptions nor addSubscriber runs.
        getFirebaseToken(onMissing = failureCallback) { token ->
            val callback = object : Callback<AlertingSubscriberResponse> {
                override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        successCallback?.invoke(body)
                    } else {
                        failureCallback?.invoke(AlertingException(response.message()))
                    }
                }

                override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                    failureCallback?.invoke(Exception(t.message))
                }
            }
            // hasSubscribed checks only the field, so after a mode switch clears it, a device with
            // a stored id is registered again instead of fetched.
            if (hasSubscribed()) {
                getSubscriptions(callback)
            } else {
                addSubscriber(token, callback)
            }
        }
    }

    /**
     * Reacts to a failed subscription update. Only a 404 triggers re-registration, and its
     * callback reports failures only: a successful re-registration calls neither the original
     * success callback nor any failure callback, and the original update is not retried.
     */
    internal fun updateSubscriberIfNeeded(response: Response<AlertingSubscriberResponse>, failureCallback: ((Exception) -> Unit)? = null) {
        val callback = object : Callback<AlertingSubscriberResponse> {
            override fun onResponse(call: Call<AlertingSubscriberResponse>, newResponse: Response<AlertingSubscriberResponse>) {
                if (!newResponse.isSuccessful) {
                    failureCallback?.invoke(AlertingException(newResponse.message()))
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                failureCallback?.invoke(Exception(t.message))
            }
        }
        // The server no longer knows this subscriber: register it again
        if (response.code() == 404) {
            // The new token is passed to addSubscriber, which stores the new subscriber id on
            // success.
            getFirebaseToken(onMissing = failureCallback) { token ->
                addSubscriber(token, callback)
            }
        } else {
            // Any other status, including 401 or 500, goes straight to the failure callback with
            // the HTTP message.
            failureCallback?.invoke(AlertingException(response.message()))
        }
    }

    /**
     * Unregisters this device and clears the stored id for the current mode.
     */
    fun deleteSubscriber(successCallback: (() -> Unit)? = null, failureCallback: ((Exception) -> Unit)? = null) {
        if (isLoggedIn) {
            runBlocking {
                // The logged-in path unregisters by sending an empty device token for the current
                // subscriber instead of deleting it.
                sytralAlertingRepository.updateDevice(subscriberId, "")
                    .fold(
                        onSuccess = {
                            subscriberId = null
                            deleteLocalSubscriberId()
                            successCallback?.invoke()
                        },
                        onFailure = {
                            failureCallback?.invoke(Exception(it))
                        }
                    )
            }

        } else {
            // The guest path sends an empty request body. The id comes from the mode-appropriate
            // cache and may be null.
            instantServicev3.deleteAlertingSubscriber(networkId, loadSubscriberIdFromCache(), AlertingRequestBody()).enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        deleteLocalSubscriberId()
                        successCallback?.invoke()
                        return
                    }
                    // A 404 means the server has no such subscriber, so the local id is dropped
                    // too; the caller still gets a failure.
                    if (response.code() == 404) {
                        deleteLocalSubscriberId()
                    }
                    failureCallback?.invoke(Exception(response.message()))
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Timber.w(t)
                    failureCallback?.invoke(Exception(t.message))
                }
            }
            )
        }

    }
}

/*
 * Adapts the tag manager's SDKTagDelegate calls to Mixpanel. The constructor reads the stored
 * consent, creates the Mixpanel instance for the token, and fills a synchronized map of user
 * properties from locale data and, when a resource flag allows, from the collected user flow.
 * track turns tags into a JSON object, then for each registered token pushes the current property
 * snapshot to the people profile before sending the event. optIn and optOut flip an in-memory
 * flag, apply the choice to each token's Mixpanel instance and persist it in SharedPreferences.
 */
package com.calberio.mixpanelcollector

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.LocationManager
import android.util.Log
import androidx.core.os.ConfigurationCompat
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.log.Timber
import com.calberio.mixpanelcollector.tags.MixpanelUserProperties
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.Locale

class MixpanelDelegate(
    private val token: String,
    private val defaultSDKTagDelegate: DefaultSDKTagDelegate,
    private val context: Context,
    private val getUser: GetUserUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val prefs: SharedPreferences
) : SDKTagDelegate {

    /**
     * Synchronized because the user collector writes from an IO coroutine while tracking calls
     * read it; iterating still needs the map's own lock, as done in userPropertiesToJson.
     */
    private var userProperties: MutableMap<String, Any> = Collections.synchronizedMap(mutableMapOf())
    private val mixPanelInstance: MixpanelAPI
    /**
     * Holds only the constructor token, added at the end of init; optIn, optOut, track and
     * identifyPeople all loop over it.
     */
    private val tokens: MutableList<String> = mutableListOf()
    /**
     * Starts as true but is overwritten in init from the stored consent before Mixpanel is
     * created.
     */
    private var trackingAllowed: Boolean = true

    init {
        // A whitespace-only token such as "  " also fails here, before any Mixpanel call is made.
        if (token.isBlank()) {
            throw IllegalStateException("Do not initialize Mixpanel Delegate if you don't have any token.")
        }

        trackingAllowed = hasUserChosenOptIn(
            "com.calberio.tracking.tagManager.didMixpanelExplicitlyAcceptOrDeny",
            "com.calberio.tracking.tagManager.mixpanelOptedOut"
        )

        // The stored opt-in choice is passed as Mixpanel's opt-out-by-default flag, so a user who
        // declined is never tracked from the first launch onward.
        // the served Mixpanel asks whether to track its automatic events: not here
        mixPanelInstance = MixpanelAPI.getInstance(context, token, !trackingAllowed, false)
        // Binds the people profile to the current distinct id so later people.set calls land on
        // it.
        mixPanelInstance.people.identify(mixPanelInstance.distinctId)

        // User fields arrive asynchronously, so events tracked right after construction may lack
        // email or name.
        setUserProperties()
        setUserLanguageProperties()
        tokens.add(token)

        Timber.d("Registered the default mixpanel instance with key $token: $mixPanelInstance")
    }

    private fun setUserLanguageProperties() {
        val appLanguage: Locale = Locale.getDefault()
        // The device locale can differ from the app default; with no system locale the property
        // becomes an empty string.
        val mobileLanguage: Locale? = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        // For example "fr" becomes "FR"; Locale.ROOT keeps the upper-casing independent of the
        // user's locale.
        userProperties[MixpanelUserProperties.APPLANGUAGE.value] = appLanguage.language.uppercase(Locale.ROOT)
        userProperties[MixpanelUserProperties.MOBILELANGUAGE.value] =
            mobileLanguage?.language?.uppercase(Locale.ROOT) ?: ""
    }

    private fun setUserProperties() {
        if (context.resources.getBoolean(R.bool.export_personal_user_properties)) {
            // The scope is not kept, so collection runs for every emission of the flow. Each
            // non-null user overwrites the fields, but a later null phone leaves the earlier phone
            // in place.
            CoroutineScope(dispatcherProvider.io).launch {
                getUser()
                    .filterNotNull()
                    .collect {
                        userProperties[MixpanelUserProperties.EMAIL.value] = it.email
                        userProperties[MixpanelUserProperties.FIRSTNAME.value] = it.firstName
                        userProperties[MixpanelUserProperties.LASTNAME.value] = it.lastName
                        it.phone?.let { phone ->
                            userProperties[MixpanelUserProperties.PHONE.value] = phone
                        }
                    }
            }
        }
    }

    /**
     * Member extension, so it resolves only inside this class; each call re-sends the whole
     * property map.
     */
    fun MixpanelAPI.identifyPeople() {
        this.people?.identify(distinctId)
        people?.set(userPropertiesToJson())
    }

    private fun userPropertiesToJson(): JSONObject {
        val geoManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val json = JSONObject()

        try {
            json.put("hasGeoloc", geoManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            json.put("isAndroid", true)
            // Iterating a synchronizedMap needs its lock, or a concurrent write from the collector
            // can break the loop.
            synchronized(userProperties) {
                userProperties.forEach {
                    json.put(it.key, it.value)
                }
            }
        } catch (e: JSONException) {
            // Any JSON failure discards everything, including hasGeoloc and isAndroid, and an
            // empty object is sent instead.
            Timber.d(e)
            return JSONObject()
        }

        return json
    }

    override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> {
        Log.w("Tagging", "MixpanelDelegate shouldn't use getCustomParams")
        return listOf()
    }

    override fun getDeviceId(): String {
        return mixPanelInstance.distinctId
    }

    override fun getMode(mapped: String?): String? {
        Log.w("Tagging", "MixpanelDelegate shouldn't use getMode")
        return null
    }

    override fun getUserProperties(): Map<String, Any> {
        // Returns the live synchronized map, so callers see later updates.
        return userProperties
    }

    fun hasUserChosenOptIn(explicitAnswerKey: String, optOutKey: String): Boolean {
        return defaultSDKTagDelegate.hasUserChosenOptIn(explicitAnswerKey, optOutKey)
    }

    fun identifyPeople() {
        tokens.forEach { token ->
            val mixPanelInstance = MixpanelAPI.getInstance(context, token, false)
            mixPanelInstance.identifyPeople()
        }
    }

    override fun initDebug(context: Context, enable: Boolean) {
        defaultSDKTagDelegate.initDebug(context, enable)
    }

    override fun isOptedOut(): Boolean {
        return !trackingAllowed
    }

    /**
     * Uses the same preference key that init reads, so the choice carries over to the next launch.
     */
    override fun optIn() {
        trackingAllowed = true
        tokens.forEach { token ->
            MixpanelAPI.getInstance(context, token, false).optInTracking()
        }
        val prefsEditor = prefs.edit()
        prefsEditor.putBoolean("com.calberio.tracking.tagManager.mixpanelOptedOut", false)
        prefsEditor.apply()
    }

    override fun optOut() {
        trackingAllowed = false
        tokens.forEach { token ->
            MixpanelAPI.getInstance(context, token, false).optOutTracking()
        }
        val prefsEditor = prefs.edit()
        prefsEditor.putBoolean("com.calberio.tracking.tagManager.mixpanelOptedOut", true)
        prefsEditor.apply()
    }

    fun setFavoriteProperties(
        hasHome: Boolean,
        hasWork: Boolean,
        nbFav: Int,
    ) {
        // Each call overwrites the previous values for these three keys.
        userProperties[MixpanelUserProperties.HAS_WORK.value] = hasWork
        userProperties[MixpanelUserProperties.HAS_HOME.value] = hasHome
        userProperties[MixpanelUserProperties.HAS_NB_FAV.value] = nbFav
    }

    override fun track(event: String, type: String?, tags: List<ISTag<*>>) {
        // When opted out, no JSON is built and the profile is not updated either.
        if (!trackingAllowed) {
            return
        }

        val json = JSONObject()

        tags.forEach { tag ->
            try {
                // Collections and arrays are sent as JSON arrays
                val value: Any? = when (tag.value) {
                    is Iterable<*> -> {
                        JSONArray().run {
                            tag.value.forEach { put(it) }
                            this
                        }
                    }
                    is Array<*> -> {
                        JSONArray().run {
                            tag.value.forEach { put(it) }
                            this
                        }
                    }
                    else -> {
                        tag.value
                    }
                }
                // If two tags share a key, the later tag replaces the earlier one.
                json.put(tag.key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        tokens.forEach { token ->
            Timber.d("Tracking event $event on key $token")
            val mixPanelInstance = MixpanelAPI.getInstance(context, token, false)
            // Every event first re-identifies the profile and sends the full property snapshot.
            mixPanelInstance.identifyPeople()
            mixPanelInstance.track(event, json)
        }
    }

    override fun updateUserProperties(value: Map<String, Any>) {
        // Merges rather than replaces: keys absent from value keep their old entries.
        value.forEach {
            userProperties[it.key] = it.value
        }
    }
}

/*
 * Builds the rows of a developer settings screen, publishes them through a LiveData list, and
 * keeps persisted flags and the chosen server in SharedPreferences. Construction runs in source
 * order: the first init marks demo mode, the lazy address map is declared, then the second init
 * starts the FCM token lookup and fills the list. The token lookup later patches its row by id
 * through updateListItem. Row clicks don't act directly; each handler writes a one-shot Event into
 * its own LiveData channel, and the observing screen does the navigation, clipboard copies and SDK
 * calls.
 */
package com.calberio.menu.settings.developer

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.feature.interop.airship.Airship
import com.calberio.feature.interop.batch.BatchSDK
import com.calberio.feature.interop.instantbase.alerting.AlertingCompatInterop
import com.calberio.feature.interop.instantbase.settings.SettingsEndpointProvider
import com.calberio.feature.interop.settings.DeveloperSettingsProvider
import com.calberio.log.Timber
import com.calberio.menu.R
import com.calberio.core.R as CoreR
import com.calberio.menu.settings.general.usecases.ResetDataOnEnvSwitch
import com.calberio.messaging.Messaging
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.core.R as RepoR
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The nullable airship and batch dependencies decide whether their rows appear at all; the two
 * provider lists extend the server map and append extra rows.
 */
class DeveloperSettingsViewModel(
    val resources: Resources,
    private val prefs: SharedPreferences,
    val tagManager: SDKTagManager,
    private val resetDataOnEnvSwitch: ResetDataOnEnvSwitch,
    private val messaging: Messaging,
    // Optional
    private val airship: Airship?,
    private val batch: BatchSDK?,
    private val alerting: AlertingCompatInterop,
    private val additionalAddresses: List<SettingsEndpointProvider>,
    private val moduleSettings: List<DeveloperSettingsProvider>
) : ViewModel() {

    companion object {
        /**
         * A fixed id, unlike the counter-based ones, so retrieveFirebaseToken can find the token
         * row after the list is built.
         */
        private const val FIREBASE_TOKEN_ID = "firebase-settings-id"
    }

    /**
     * Counter behind getListId; it only increases, so ids stay unique for the life of this
     * instance.
     */
    private var _listId = 0
    private val _list = MutableLiveData<List<SettingsItem>>()
    /**
     * Each private channel from here down is written only by a click handler in accessibleItems
     * and exposed read-only through the matching getter below.
     */
    private val _serverSpinnerClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    private val _serverUrlClicked = MutableLiveData<Event<Unit>>()
    private val _featuresClicked = MutableLiveData<Event<Unit>>()
    private val _animDemoClicked = MutableLiveData<Event<Unit>>()
    private val _composeThemePickerClicked = MutableLiveData<Event<Unit>>()
    private val _composeShowkaseClicked = MutableLiveData<Event<Unit>>()
    private val _copyToClipboard = MutableLiveData<Event<String>>()
    /**
     * Carries the new switch state together with the tag manager, so the observer can toggle the
     * adapters' debug mode.
     */
    private val _requestTurnOnTagAdaptersDebug = MutableLiveData<Event<Pair<Boolean, SDKTagManager>>>()
    private val _requestShowAppOnboarding = MutableLiveData<Event<Unit>>()
    private val _requestShowClusteringConfiguration = MutableLiveData<Event<Unit>>()
    private val _sendTestNotification = MutableLiveData<Event<Unit>>()
    private val _batchDebug = MutableLiveData<Event<BatchSDK>>()

    /**
     * Runs on every creation, before the list is built; the androidx edit extension applies
     * asynchronously by default.
     */
    init {
        prefs.edit { putBoolean("is_in_demo_mode", true) }
    }

    private fun accessibleItems(): List<SettingsItem> {
        val items = mutableListOf<SettingsItem>()
        // SharedPreferences returns the default when the key is missing, so the initial address
        // keeps this non-null in that case.
        val serverIP = prefs.getString("pref_ipserver_spinner_2", resources.getString(RepoR.string.server_address_initial))!!

        // Server url
        with(StringResource(CoreR.string.demo_mode)) {
            items.add(SettingsItem.Header(getListId(), this))
        }
        with(resources.getString(CoreR.string.pref_server)) {
            items.add(SettingsItem.Default(getListId(), this) { _serverUrlClicked.value = Event(Unit) })
        }

        // Server spinner
        with(resources.getString(CoreR.string.pref_server_spinner)) {
            // Position of the saved address among the map values in insertion order, or -1 when it
            // matches none; with entries preprod, qa, dev, prod and the dev address saved, this is
            // 2.
            val initialIndex = serverAddressesHashMap.values.indexOfFirst { it == serverIP }
            // Uses a fixed id instead of getListId, and hands the clicked item itself to the
            // observer.
            items.add(SettingsItem.Value("select_environment_server", this, initialIndex, serverIP) {
                _serverSpinnerClicked.value = Event(it)
            })
        }

        // In app features demo
        with("Features") {
            items.add(SettingsItem.Default(getListId(), this) {
                _featuresClicked.value = Event(Unit)
            })
        }

        with("Animations Demo") {
            items.add(SettingsItem.Default(getListId(), this) {
                _animDemoClicked.value = Event(Unit)
            })
        }

        with("Compose Theme picker") {
            items.add(SettingsItem.Default(getListId(), this) {
                _composeThemePickerClicked.value = Event(Unit)
            })
        }

        with("Compose Showkase") {
            items.add(SettingsItem.Default(getListId(), this) {
                _composeShowkaseClicked.value = Event(Unit)
            })
        }

        // Firebase FCM Token
        with(resources.getString(CoreR.string.pref_fcm_token)) {
            // Starts with a null third argument; retrieveFirebaseToken later swaps in a copy
            // carrying the token, and a click copies valueDescription, or an empty string when it
            // is null.
            items.add(SettingsItem.Default(FIREBASE_TOKEN_ID, this, null) {
                _copyToClipboard.value = Event(it.valueDescription.orEmpty())
            })
        }

        // Favorite sync
        with("Favorite sync state :") {
            // Display-only row: the flag is read once when this list is built, and the empty
            // handler makes clicks do nothing.
            items.add(SettingsItem.Default(getListId(), this, getFavoriteSyncState()) {

            })
        }

        // Stif Subscriber Id
        with(resources.getString(CoreR.string.pref_stif_subscriber_id_name)) {
            items.add(SettingsItem.Default(getListId(), this, alerting.getSubscriberId()) {
                _copyToClipboard.value = Event(it.valueDescription.orEmpty())
            })
        }

        // Push test notification
        with("Send a push notification") {
            items.add(SettingsItem.Default(getListId(), this, "Send a push notification to test out what it looks like") {
                _sendTestNotification.value = Event(Unit)
            })
        }

        // Airship channel id
        airship?.let {
            with(resources.getString(CoreR.string.pref_airship)) {
                // Added only when airship is present and has a channel id; inside the click
                // lambda, it is the clicked item, not the Airship instance.
                it.channelId?.let { channelId ->
                    items.add(SettingsItem.Default(getListId(), this, channelId) {
                        _copyToClipboard.value = Event(it.valueDescription.orEmpty())
                    })
                }
            }
        }

        // With Batch present, two rows are added: the channel id to copy, and an entry that hands
        // the SDK to the observer for its debug view.
        batch?.let { batchSdk ->
            with(batchSdk.getChannelId()) {
                items.add(SettingsItem.Default(getListId(), "Batch identifier", this) {
                    _copyToClipboard.value = Event(it.valueDescription.orEmpty())
                })
            }

            items.add(SettingsItem.Default(getListId(), "Batch debug view") {
                _batchDebug.value = Event(batchSdk)
            })
        }

        // Debug Tag
        with(resources.getString(CoreR.string.pref_debug_tag)) {
            items.add(
                SettingsItem.Switch(
                    id = getListId(),
                    title = this,
                    checked = prefs.getBoolean("tag_debuggers_enabled", false),
                    enabled = true
                ) { item, switchView ->
                    val isChecked = switchView.isChecked.not()
                    prefs.edit { putBoolean("tag_debuggers_enabled", isChecked) }
                    Timber.i("Turning on debug mode for adapters")
                    // postValue hands the value to the main thread later, unlike the value setter
                    // most other handlers use; if several posts land before delivery, only the
                    // last is kept.
                    _requestTurnOnTagAdaptersDebug.postValue(Event(isChecked to tagManager))
                    updateListItem(item.copy(checked = isChecked))
                }
            )
        }

        with("Show generic force update fragment") {
            items.add(SettingsItem.Default(getListId(), this) {
                _requestShowAppOnboarding.postValue(Event(Unit))
            })
        }

        // Mixpanel device id
        tagManager.mixpanelDelegate?.getDeviceId()?.let { mixpanelDeviceId ->
            with("Mixpanel device id") {
                items.add(SettingsItem.Default(getListId(), this, mixpanelDeviceId) {
                    _copyToClipboard.value = Event(mixpanelDeviceId)
                })
            }
        }

        // Clustering configuration
        with("Clustering configuration") {
            items.add(SettingsItem.Default(getListId(), this) {
                _requestShowClusteringConfiguration.postValue(Event(Unit))
            })
        }

        // Settings provided by other modules
        moduleSettings.forEach {
            items.add(it.provideSettings())
        }

        return items
    }

    /**
     * A missing pref counts as not synced.
     */
    private fun getFavoriteSyncState(): String {
        return if (prefs.getBoolean("FavoritesShouldSyncAfterUpdatePref", false)) {
            "SYNC OK"
        } else {
            "SYNC NOT OK"
        }
    }

    private fun retrieveFirebaseToken() {
        viewModelScope.launch {
            val token: String? = messaging.getToken()
            // Finds the row by FIREBASE_TOKEN_ID and casts it to Default. The cast needs _list to
            // already hold that row when the token returns, and the second init sets the list
            // right after starting this coroutine.
            val firebaseItem = list.value?.toMutableList()?.firstOrNull {
                it.id == FIREBASE_TOKEN_ID
            } as SettingsItem.Default
            // updateListItem assigns LiveData.value, which must happen on the main thread.
            withContext(Dispatchers.Main) {
                updateListItem(firebaseItem.copy(subtitle = token))
            }
        }
    }

    val serverSpinnerClicked: LiveData<Event<SettingsItem.Value<Int>>>
        get() = _serverSpinnerClicked

    val serverUrlClicked: LiveData<Event<Unit>>
        get() = _serverUrlClicked

    val featuresClicked: LiveData<Event<Unit>>
        get() = _featuresClicked

    val animDemoClicked: LiveData<Event<Unit>>
        get() = _animDemoClicked

    val composeThemePickerClicked: LiveData<Event<Unit>>
        get() = _composeThemePickerClicked

    val composeShowkaseClicked: LiveData<Event<Unit>>
        get() = _composeShowkaseClicked

    val copyToClipboard: LiveData<Event<String>>
        get() = _copyToClipboard

    val requestTurnOnTagAdaptersDebug: LiveData<Event<Pair<Boolean, SDKTagManager>>>
        get() = _requestTurnOnTagAdaptersDebug

    val requestShowAppOnboarding: LiveData<Event<Unit>>
        get() = _requestShowAppOnboarding

    val requestShowClusteringConfiguration: LiveData<Event<Unit>>
        get() = _requestShowClusteringConfiguration

    val list: LiveData<List<SettingsItem>>
        get() = _list

    val sendTestNotification: LiveData<Event<Unit>>
        get() = _sendTestNotification

    val batchDebug: LiveData<Event<BatchSDK>>
        get() = _batchDebug

    /**
     * Pre-increments, so the first call returns "1" and the next "2"; the header built first in
     * accessibleItems gets "1".
     */
    fun getListId(): String = (++_listId).toString()

    /**
     * Built on first access, when accessibleItems computes the spinner index during init. Keys
     * come from the environment array in order, and a name other than preprod, qa, dev or prod
     * throws IllegalStateException. Provider maps are added last: a new key goes to the end, while
     * an existing key keeps its position and takes the provider's address.
     */
    val serverAddressesHashMap: LinkedHashMap<String, String> by lazy {
        LinkedHashMap<String, String>().apply {
            resources.getStringArray(R.array.settings_environment).forEach {
                val stringResId = when (it) {
                    "preprod" -> RepoR.string.server_address_default_preprod
                    "qa" -> RepoR.string.server_address_default_qa
                    "dev" -> RepoR.string.server_address_default_dev
                    "prod" -> RepoR.string.server_address_default
                    else -> throw IllegalStateException()
                }
                put(it, resources.getString(stringResId))
            }

            additionalAddresses.forEach {
                putAll(it.provide())
            }
        }
    }

    /**
     * Must stay below the lazy declaration: init blocks and property initializers run in source
     * order, and accessibleItems reads serverAddressesHashMap, whose delegate would not yet exist
     * if this ran earlier.
     */
    init {
        retrieveFirebaseToken()

        _list.value = accessibleItems()
    }

    /**
     * The reset runs in viewModelScope, so it is cancelled if this ViewModel is cleared before it
     * finishes.
     */
    fun switchEnvironment(newAddress: String, activity: Activity) {
        viewModelScope.launch {
            resetDataOnEnvSwitch(newAddress, activity)
        }
    }

    /**
     * Matches rows by id through the replace extension, so callers pass a copy that keeps the
     * original id; when the list is still null, it stays null.
     */
    fun updateListItem(settingsItem: SettingsItem) {
        _list.value = list.value?.replace(settingsItem) {
            it.id == settingsItem.id
        }
    }
}

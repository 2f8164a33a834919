/*
 * Builds the settings screen's item list in three sections: general, accessibility and about. Each
 * section is either built here or, when its disable flag is set, reduced to its addSpecific items.
 * The list is held in a LiveData. Item callbacks write changes back through updateListItem, which
 * swaps in a replacement by id, or emit one-shot Event values that observers use to navigate. The
 * list is built once at construction and rebuilt if an asynchronous menu lookup finds a
 * privacy-policy entry. updateGetNetwork refreshes the network and signals completion whatever the
 * outcome.
 */
package com.calberio.menu.settings.general

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.menu.R as MenuR
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.menu.menu.domain.FindMenuEntry
import com.calberio.menu.settings.accessibility.GetAccessibleItemsUseCase
import com.calberio.menu.settings.general.usecases.ResetDataOnEnvSwitch
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.MenuIdentifier
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.WootricEvents
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.util.Locale

/**
 * Implements SettingsDelegate by forwarding to settingsDelegate, so any SettingsDelegate member
 * not overridden here is answered by that instance.
 */
class SettingsViewModel(
    private val resources: Resources,
    private val getAccessibleItems: GetAccessibleItemsUseCase,
    private val prefs: SharedPreferences,
    private val application: Application,
    private val networkManager: AppNetworkManager,
    private val settingsDelegate: SettingsDelegate,
    private val resetDataOnEnvSwitch: ResetDataOnEnvSwitch,
    private val tagManager: SDKTagManager,
    private val networkRepo: NetworkRepository,
    private val findMenuEntry: FindMenuEntry
) : ViewModel(), SettingsDelegate by settingsDelegate, KoinComponent {

    /**
     * Stays false until the menu lookup in init finishes, so the first list may hold an
     * about-section privacy-policy entry that the rebuild then drops.
     */
    private var menuAlreadyContainsPrivacyPolicy: Boolean = false

    private val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> = _list

    private val _languageClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val languageClicked: LiveData<Event<SettingsItem.Value<Int>>> = _languageClicked

    private val _getNetworkDone = MutableLiveData<Event<Unit>>()
    val getNetworkDone: LiveData<Event<Unit>> = _getNetworkDone

    private val _displayBuildInfo = MutableLiveData<Event<Unit>>()
    val displayBuildInfo: LiveData<Event<Unit>> = _displayBuildInfo

    init {
        _list.value = settingsList()
        // The lookup runs after the first list is published, so the screen never waits on it.
        viewModelScope.launch {
            menuAlreadyContainsPrivacyPolicy = findMenuEntry(MenuIdentifier.PRIVACY_POLICY_MANAGE)
            // A false result leaves the first list correct, so the list is rebuilt only on true.
            if (menuAlreadyContainsPrivacyPolicy) {
                _list.value = settingsList()
            }
        }
    }

    private fun addGeneralSection(items: MutableList<SettingsItem>) {
        // This index is both the Value item's value and the key for its label, so both come from
        // the same saved language.
        val currentLanguageIndex = LocaleHelper.getDefaultLocaleIndex(prefs, resources)

        //Add header General
        items.add(SettingsItem.Header(listId, StringResource(MenuR.string.settings_general)))

        items.addSpecificGeneralItems()

        // Add Language
        items.add(
            SettingsItem.Value(
                id = listId,
                title = resources.getString(MenuR.string.langage),
                value = currentLanguageIndex,
                valueTitle = getLocaleLanguage(currentLanguageIndex)
            ) {
                // The clicked item, with its current index, is handed to the observer, which is
                // expected to open the language choice.
                _languageClicked.value = Event(it)
            }
        )

        addScholarGeneralIfNeeded(items)
    }

    private fun addScholarGeneralIfNeeded(items: MutableList<SettingsItem>) {
        // The switch appears only for an IntOption with this id and value 1; value 0, or an option
        // of another kind with the same id, hides it.
        val displayScholar =
            networkManager.network.options.any { it.id == "DISPLAY_SCHOLARLINES" && it is AppNetwork.Option.IntOption && it.value == 1 }
        if (displayScholar) {
            items.add(
                SettingsItem.Switch(
                    id = listId,
                    title = resources.getString(R.string.settings_item_school),
                    checked = prefs.getBoolean(
                        "pref_school_lines_general",
                        resources.getBoolean(R.bool.pref_school_lines_general_value)
                    ),
                    description = resources.getString(R.string.use_scholar)
                ) { switch, _ ->
                    val checked = switch.checked.not()
                    // apply() writes in the background, which is why the list item is updated
                    // directly instead of being re-read from prefs.
                    with(prefs.edit()) {
                        putBoolean("pref_school_lines_general", checked)
                        apply()
                    }
                    updateListItem(switch.copy(checked = checked))
                }
            )
        }
    }

    private fun addAboutItems(items: MutableList<SettingsItem>) {
        // Add Header About
        items.add(SettingsItem.Header(listId, StringResource(R.string.about)))

        items.addSpecificAboutItems()

        // Add Legals
        items.add(
            SettingsItem.Default(
                listId,
                title = resources.getString(R.string.pref_legals),
            ) {
                _openWebView.value = Event(
                    Pair(
                        R.string.pref_legals, LocaleHelper.formatLinkWithNetworkIdAndLang(
                            R.string.url_disclamer,
                            networkManager.id,
                            resources,
                            prefs
                        )
                    )
                )
            }
        )

        //Add privacy if not in other screen
        val privacyFeatureAdded = hasFeature(application, PrivacyPolicy)
        // There are three outcomes: with has_privacy set and no PrivacyPolicy feature, a web link
        // is added. With the feature present and no menu entry, a fragment entry is added.
        // Otherwise no privacy item is added.
        if (resources.getBoolean(R.bool.has_privacy) && privacyFeatureAdded.not()) {
            items.add(
                SettingsItem.Default(
                    listId,
                    title = resources.getString(R.string.menu_item_privacy),
                ) {
                    _openWebView.value = Event(
                        Pair(
                            R.string.menu_item_privacy,
                            LocaleHelper.formatLinkWithNetworkIdAndLang(
                                R.string.privacy_link,
                                networkManager.id,
                                resources,
                                prefs
                            )
                        )
                    )
                }
            )
        } else if (privacyFeatureAdded && menuAlreadyContainsPrivacyPolicy.not()) {
            items.add(
                SettingsItem.Default(
                    listId,
                    title = resources.getString(R.string.menu_item_privacy_policy),
                ) {
                    _openCustomFragmentWithName.postValue(Event("com.calberio.feature.privacypolicy.ui.PrivacyHomeFragment"))
                }
            )
        }

        // Add Open source libraries
        items.add(
            SettingsItem.Default(
                listId,
                title = resources.getString(R.string.settings_open_source_libraries),
            ) {
                _licensesClicked.value = Event(it)
            }
        )

        // Add Version
        items.add(
            SettingsItem.Default(
                listId,
                title = resources.getString(R.string.settings_app_version_title).format(resources.getString(R.string.full_app_name)),
                subtitle = application.packageManager.getPackageInfo(
                    application.packageName,
                    0
                ).versionName
            ) {
                _displayBuildInfo.value = Event(Unit)
            }
        )
    }

    private fun addAccessibilityItems(items: MutableList<SettingsItem>) {
        // Add Header
        items.add(
            SettingsItem.Header(
                id = listId,
                title = StringResource(R.string.settings_section_accessibility)
            )
        )

        items.addSpecificAccessibilityItems()

        // The callback lets each accessible item push its changed state back into the displayed
        // list.
        val accessibleItems = getAccessibleItems {
            // Update our list when an accessible item value changes
            updateListItem(it)
        }
        items.addAll(accessibleItems)
    }

    private fun settingsList(): List<SettingsItem> {
        return mutableListOf<SettingsItem>().apply {
            // Sections are added in a fixed order: general, accessibility, about. A disabled
            // section keeps only its addSpecific items, with no header.
            if (disableGeneralItems) addSpecificGeneralItems() else addGeneralSection(this)
            if (disableAccessibilityItems) addSpecificAccessibilityItems() else addAccessibilityItems(
                this
            )
            if (disableAboutItems) addSpecificAboutItems() else addAboutItems(this)
        }
    }

    /**
     * index must be within settings_languages_codes, or the array lookup throws. The code
     * "default" maps to the device-language label; any other code is shown as that locale's
     * display name in the current default locale.
     */
    fun getLocaleLanguage(index: Int): String {
        val languagesCodes = resources.getStringArray(MenuR.array.settings_languages_codes)[index]

        val languageItemTitle = if (languagesCodes == "default") {
            resources.getString(R.string.app_lang_device)
        } else {
            // displayName capitalization depends on the UI language, so capitalize its first letter
            Locale(languagesCodes).displayName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        return languageItemTitle
    }

    fun onViewLoaded() {
        tagManager.track {
            xiti(XitiEvents.SETTINGS.value) {
                isTicketing = false
                page()
                chapter1 = XitiChapters.SETTINGS.value
            }
        }
    }

    fun launchWootric() {
        tagManager.track {
            wootric(WootricEvents.SETTINGS)
        }
    }

    fun updateListItem(settingsItem: SettingsItem) {
        // Only the item whose id equals the given item's id is targeted. If the list has no value
        // yet, it stays null.
        _list.value = list.value?.replace(settingsItem) { it.id == settingsItem.id }
    }

    fun updateGetNetwork() {
        // Success and error both emit the same event, so observers only learn that the request
        // ended, not whether it worked.
        viewModelScope.task {
            request {
                // Any exception from the repository or fresh() becomes Result.Error instead of
                // escaping the coroutine.
                try {
                    val result = networkRepo.network
                    Result.Success(result.fresh())
                } catch (error: Exception) {
                    Result.Error(error)
                }
            }
            success {
                _getNetworkDone.value = Event(Unit)
            }
            error {
                _getNetworkDone.value = Event(Unit)
            }
        }
    }

    companion object
}

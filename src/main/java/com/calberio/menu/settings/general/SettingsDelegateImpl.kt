/*
 * Default delegate adding nothing and disabling no section; subclasses override the hooks or flags
 * they need. Its event LiveData instances start empty, and ids come from a shared counter.
 */
package com.calberio.menu.settings.general

import androidx.lifecycle.MutableLiveData

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.sdk.result.Event

open class SettingsDelegateImpl : SettingsDelegate {

    open var _listId = 0
    /**
     * Every read increments the counter, so two reads return different ids, such as "1" then "2";
     * read it once per item.
     */
    override val listId: String
        get() = (++_listId).toString()

    override val _openWebView: MutableLiveData<Event<Pair<Int, String>>> = MutableLiveData()
    override val _openCustomFragmentWithName: MutableLiveData<Event<String>> = MutableLiveData()
    override val _licensesClicked: MutableLiveData<Event<SettingsItem.Default>> = MutableLiveData()

    // No specific items by default.
    override fun MutableList<SettingsItem>.addSpecificGeneralItems() {}

    override fun MutableList<SettingsItem>.addSpecificAccessibilityItems() {}

    override fun MutableList<SettingsItem>.addSpecificAboutItems() {}

    override val disableGeneralItems: Boolean = false
    override val disableAccessibilityItems: Boolean = false
    override val disableAboutItems: Boolean = false
}

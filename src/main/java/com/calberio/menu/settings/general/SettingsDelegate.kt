/*
 * Contract for customizing the settings screens: an id source, LiveData channels for navigation
 * events, flags that switch off standard sections, and hooks that append extra items.
 */
package com.calberio.menu.settings.general

import androidx.lifecycle.MutableLiveData

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.sdk.result.Event

interface SettingsDelegate {
    val listId: String

    val _openWebView: MutableLiveData<Event<Pair<Int, String>>>
    val _openCustomFragmentWithName: MutableLiveData<Event<String>>
    val _licensesClicked: MutableLiveData<Event<SettingsItem.Default>>

    val disableGeneralItems: Boolean
    val disableAccessibilityItems: Boolean
    val disableAboutItems: Boolean

    /**
     * Extensions on the item list being built, so implementations append their rows in place.
     */
    fun MutableList<SettingsItem>.addSpecificGeneralItems()
    fun MutableList<SettingsItem>.addSpecificAccessibilityItems()
    fun MutableList<SettingsItem>.addSpecificAboutItems()
}

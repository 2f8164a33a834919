/*
 * Keeps the accessibility list as LiveData, filled once from the use case and updated when a
 * switch callback returns a changed item.
 */
package com.calberio.menu.settings.accessibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.`is`.android.sharedextensions.replace

class AccessibilitySettingsViewModel(getAccessibleItems: GetAccessibleItemsUseCase) : ViewModel() {

    private val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> = _list

    init {
        _list.value = getAccessibleItems { settingsItem ->
            updateListItem(settingsItem)
        }
    }

    private fun updateListItem(settingsItem: SettingsItem) {
        // Swaps in the item whose id matches; if no list is set yet, the value stays null.
        _list.value = list.value?.replace(settingsItem) { it.id == settingsItem.id }
    }
}

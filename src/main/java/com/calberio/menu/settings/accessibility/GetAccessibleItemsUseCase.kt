/*
 * Builds the accessibility settings as switch items whose checked state is read from
 * SharedPreferences. Each switch's onCheck writes the inverted state under its own preference key,
 * then passes a copy with the new state to the caller's callback, which the view model uses to
 * replace the item by id. Two of the three items appear only when their boolean resource is true.
 */
package com.calberio.menu.settings.accessibility

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.menu.R

class GetAccessibleItemsUseCase(private val resources: Resources, private val prefs: SharedPreferences) {

    operator fun invoke(onItemUpdated: (settingsItem: SettingsItem) -> Unit): List<SettingsItem> {

        // Adding order sets display order: the general switch, then schedules, then around me.
        // Each id is distinct, so an update by id hits exactly one item.
        val list = mutableListOf<SettingsItem>()

        //region Display accessibilities

        list.add(
            SettingsItem.Switch(
                id = "accessible-ease-of-access",
                title = resources.getString(R.string.pref_display_accessibilities),
                checked = prefs.getBoolean("pref_display_all_accessibilities", false),
                description = resources.getString(R.string.pref_display_accessibilities_summary),
                onCheck = { switch, _ ->
                    val checked = !switch.checked

                    prefs.edit {
                        // Example: with false stored, a tap computes checked = true, stores true
                        // here and emits a copy showing true. A missing key reads as false.
                        putBoolean("pref_display_all_accessibilities", checked)
                    }

                    onItemUpdated.invoke(switch.copy(checked = checked))
                }
            )
        )

        //endregion

        if (resources.getBoolean(R.bool.settings_accessibility_show_reading_timetables)) {
            // Its id and preference key are separate strings, so renaming one leaves the other
            // unchanged.
            list.add(
                SettingsItem.Switch(
                    id = "accessible-schedules",
                    title = resources.getString(R.string.pref_display_only_accessibility_schedules),
                    checked = prefs.getBoolean("pref_display_for_disabled_schedules", false),
                    description = resources.getString(R.string.pref_description_for_disabled_schedules),
                    onCheck = { switch, _ ->
                        val checked = !switch.checked

                        prefs.edit {
                            putBoolean("pref_display_for_disabled_schedules", checked)
                        }

                        onItemUpdated.invoke(switch.copy(checked = checked))
                    }
                )
            )
        }

        if (resources.getBoolean(R.bool.settings_accessibility_around_me)) {

            //region Around me

            list.add(
                SettingsItem.Switch(
                    id = "accessible-around-me",
                    title = resources.getString(R.string.pref_display_only_accessibility_aroundme),
                    checked = prefs.getBoolean("pref_display_for_disabled_aroundme_onlaunch", false),
                    description = resources.getString(R.string.pref_description_for_disabled_proximities),
                    onCheck = { switch, _ ->
                        val checked = !switch.checked

                        prefs.edit {
                            // The edit block runs before onItemUpdated, so the preferences already
                            // hold the new value when the list receives the item.
                            putBoolean("pref_display_for_disabled_aroundme_onlaunch", checked)
                        }

                        onItemUpdated.invoke(switch.copy(checked = checked))
                    }
                )
            )

            //endregion
        }

        return list
    }

}

/*
 * ViewModel for the settings screen of one transport mode, showing a switch for each of the mode's
 * operators and submodes plus a mode-level toggle. Operator exclusions are stored in
 * SharedPreferences as a string set, while mode and submode exclusions are written into the
 * TripPlanner held by TripPreferences. The init collector rebuilds the list on each TripPlanner
 * emission and sets tripPlanner, which modeCheckToggle and the submode switches read, so they must
 * not run before the first emission.
 */
package com.calberio.route.ui.settings

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OperatorModeSettingsViewModel(
    val option: SettingsJourneyModeOptions.ModeOption,
    private val tripPreferences: TripPreferences,
    private val prefs: SharedPreferences,
    private val resources: Resources
) : ViewModel() {

    companion object {
        private const val PREF_EXCLUDED_OPERATORS = "pref_excluded_operators"
    }

    /**
     * Never reset, so ids stay unique across rebuilds: the first build with three switches uses
     * "1" to "3", the next emission "4" to "6".
     */
    private var _listId = 0
    private lateinit var tripPlanner: TripPlanner

    private val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> = _list
    private val _isModeChecked = MutableLiveData<Boolean>()

    // Copied so that changes are detected and persisted by SharedPreferences
    private val excludedOperators: MutableSet<String> by lazy {
        // Read once; a missing key yields an empty set, and every later write saves this same set.
        prefs.getStringSet(PREF_EXCLUDED_OPERATORS, null)?.toMutableSet() ?: mutableSetOf()
    }

    init {
        // A null planner falls back to a default TripPlanner. Operator switches come before
        // submode switches. If the mode itself is excluded, every switch is shown disabled but
        // keeps its own checked value.
        tripPreferences.getTripPlanner().onEach {
            tripPlanner = it ?: TripPlanner()
            val basicList = ArrayList<SettingsItem.Switch>()
            val modeChecked = tripPlanner.excludedModes.contains(option.mode).not()
            option.operators.forEach { addOperatorSwitch(basicList, it) }
            option.submodes.forEach { addSubmodeSwitch(basicList, it) }
            _isModeChecked.value = modeChecked
            if (!modeChecked) {
                _list.value = basicList.map { it.copy(enabled = false) }.toMutableList()
            } else {
                _list.value = basicList
            }
        }.launchIn(viewModelScope)
    }

    private fun addOperatorSwitch(
        switches: MutableList<SettingsItem.Switch>,
        operator: SettingsJourneyModeOptions.Operator
    ) {
        val name = operator.name
        val iconUrl = operator.iconUrl
        val operatorChecked = excludedOperators.contains(operator.id).not()
        // Checked means the operator id is absent from the exclusion set; a click flips the value,
        // replaces the item with the same id in the list, then persists the change.
        switches.add(SettingsItem.Switch(getListId(), title = name, iconUrl = iconUrl, checked = operatorChecked) { switch, _ ->
            val newOperatorChecked = switch.checked.not()
            _list.value = _list.value?.replace(switch.copy(checked = newOperatorChecked)) { switch.id == it.id }
            updateExcludedOperators(operatorId = operator.id, newValue = newOperatorChecked)
        })
    }

    private fun addSubmodeSwitch(
        switches: MutableList<SettingsItem.Switch>,
        mode: Modes,
    ) {
        val name = mode.getCapitalizedModeName(resources)
        val modeEnabled = tripPlanner.excludedModes.contains(mode).not()
        // Checked means this submode is absent from the planner's excludedModes.
        switches.add(SettingsItem.Switch(id = getListId(), title = name, checked = modeEnabled) { switch, _ ->
            val newOperatorChecked = switch.checked.not()
            _list.value = _list.value?.replace(
                newValue = switch.copy(checked = newOperatorChecked),
                filter = {
                    switch.id == it.id
                },
            )
            updateExcludedModes(mode, newOperatorChecked)
        })
    }

    /**
     * Pre-increment, so the first id is "1".
     */
    private fun getListId() = (++_listId).toString()

    private fun updateExcludedModes(mode: Modes, newValue: Boolean) {
        // Edits a copy, so tripPlanner stays unchanged until the flow emits again; the write runs
        // asynchronously in viewModelScope.
        val excludedModes = tripPlanner.excludedModes.toMutableList()
        if (newValue)
            excludedModes.remove(mode)
        else
            excludedModes.add(mode)

        viewModelScope.launch {
            tripPreferences.setTripPlanner(tripPlanner.copy(excludedModes = excludedModes))
        }
    }

    private fun updateExcludedOperators(operatorId: String, newValue: Boolean) {
        when {
            // A checked switch means included, so it leaves the exclusion set.
            newValue -> excludedOperators.remove(operatorId)
            !newValue -> excludedOperators.add(operatorId)
        }
        // Writes the whole set back under one key, with apply semantics.
        prefs.edit {
            putStringSet(PREF_EXCLUDED_OPERATORS, excludedOperators)
        }
    }

    fun isModeChecked(): LiveData<Boolean> {
        return _isModeChecked
    }

    fun modeCheckToggle() {
        // True when the mode is currently excluded, which is also its new checked state: an
        // excluded mode is removed from exclusions and its switches are enabled.
        val isModeChecked = tripPlanner.excludedModes.contains(option.mode)
        updateExcludedModes(
            mode = option.mode, newValue = isModeChecked
        )
        // Only the enabled flag changes; each switch keeps its checked value.
        _list.value = _list.value?.map { item ->
            if (item is SettingsItem.Switch) {
                return@map item.copy(enabled = isModeChecked)
            } else {
                return@map item
            }
        }?.toMutableList()
        _isModeChecked.value = isModeChecked
    }
}

/*
 * Keeps an editable list of clustering groups, loaded from the repository's raw clustering config
 * as soon as the view model is created. Add, edit and delete each replace the whole list held in
 * _config, matching groups by id. getPlainConfig turns the list back into pretty-printed JSON,
 * which validateConfig checks and saves as the debug config only when the repository reports no
 * error.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.clustering.ClusteringGroupItem
import com.calberio.repository.proximity.data.ProximityRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.calberio.repository.proximity.data.ClusterLevelResponse
import com.calberio.repository.proximity.data.ProximityClusteringResponse

class ClusteringConfigurationViewModel(
    private val repository: ProximityRepository,
    private val gson: Gson
) : ViewModel() {

    /**
     * Built from the injected Gson, so it keeps that instance's settings and adds indentation to
     * the JSON output.
     */
    private val prettyPrintedGson = gson.newBuilder().setPrettyPrinting().create()

    private val _config = MutableStateFlow<List<ClusteringGroupItem>>(listOf())
    val config: StateFlow<List<ClusteringGroupItem>> = _config

    private val _focusedItem = MutableStateFlow<ClusteringGroupItem?>(null)
    val focusedItem: StateFlow<ClusteringGroupItem?> = _focusedItem

    /**
     * Holds the pending clear of focusedItem so that a later addGroup can cancel it.
     */
    private var focusJob: Job? = null

    init {
        loadConfig()
    }

    fun addGroup(type: String?, modes: List<String>) {
        // A null type adds nothing and leaves the focus unchanged.
        type ?: return

        // A new group starts with small bounds 0 to 50 and full bounds 50 to 100.
        val item = ClusteringGroupItem(
            type = type,
            modes = modes,
            smallMin = 0,
            smallMax = 50,
            fullMin = 50,
            fullMax = 100,
        )
        _config.update { it + item }

        // The new group is focused for 3 seconds, then cleared. If another group is added within
        // that window, the earlier coroutine is cancelled so it cannot clear the newer focus.
        focusJob?.cancel()
        // Because the coroutine runs in viewModelScope, the timer also stops when the view model
        // is cleared.
        focusJob = viewModelScope.launch {
            _focusedItem.update { item }
            delay(3_000)
            _focusedItem.update { null }
        }
    }

    fun deleteGroup(item: ClusteringGroupItem) {
        // Every group with a matching id is removed; an unknown id leaves the list unchanged.
        _config.update { list ->
            list.filter { it.id != item.id }
        }
    }

    fun editGroup(item: ClusteringGroupItem) {
        // Replaces the matching group in place, so list order is kept; if no id matches, the edit
        // is dropped.
        _config.update { list ->
            list.map {
                if (it.id == item.id) {
                    item
                } else it
            }
        }
    }

    fun getPlainConfig(): String {
        // Missing bounds are written as 0, so smallMin null with smallMax 40 becomes small [0,
        // 40].
        val clusterConfigFromItems = config.value.map { item ->
            ClusterLevelResponse(
                type = item.type,
                modes = item.modes,
                small = listOf(item.smallMin ?: 0, item.smallMax ?: 0),
                full = listOf(item.fullMin ?: 0, item.fullMax ?: 0)
            )
        }

        val response = ProximityClusteringResponse(config = clusterConfigFromItems)
        return prettyPrintedGson.toJson(response, ProximityClusteringResponse::class.java)
    }

    /**
     * Delete the debug config, and reload this view from the repository's config
     */
    fun resetConfig() {
        repository.deleteDebugClusteringConfig()
        loadConfig()
    }

    /**
     * Validate the current config through the repository as JSON and, if it is valid,
     * store it as the debug config.
     */
    fun validateConfig(): Result<Unit> {
        val plainConfig = getPlainConfig()
        val error = repository.validateClusteringConfig(plainConfig)

        // Only JSON that passes the repository's check is written as the debug config; otherwise
        // nothing is stored.
        if (error.isNone) {
            repository.writeDebugClusteringConfig(plainConfig)
            return Result.success(Unit)
        } else {
            return Result.error(Exception())
        }
    }

    private fun loadConfig() {
        val clusterConfig = repository.getRawClusteringConfig()
        // A missing type becomes an empty string, and short lists give null bounds: small [10]
        // yields smallMin 10 and smallMax null.
        val clusteringGroups = clusterConfig.config.map {
            ClusteringGroupItem(
                type = it.type ?: "",
                modes = it.modes,
                smallMin = it.small.getOrNull(0),
                smallMax = it.small.getOrNull(1),
                fullMin = it.full.getOrNull(0),
                fullMax = it.full.getOrNull(1),
            )
        }
        // Replaces the whole list, discarding any edits that were not saved.
        _config.update { clusteringGroups }
    }
}

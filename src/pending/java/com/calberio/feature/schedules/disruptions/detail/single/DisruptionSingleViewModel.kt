package com.calberio.feature.schedules.disruptions.detail.single

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.get
import com.calberio.feature.schedules.disruptions.R
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.disruptions.SingleDisruptionCall
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.getOrError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DisruptionSingleViewModel(
    savedStateHandle: SavedStateHandle,
    context: Context,
    private val lineStoreRepository: LineStoreRepository,
    private val disruptionRepository: DisruptionsRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    internal val sdkTagManager: SDKTagManager,
) : ViewModel() {

    private val _state = MutableStateFlow(DisruptionSingleState(loading = true))
    val state: StateFlow<DisruptionSingleState> = _state
    /**
     * Chooses whether the id is sent to the disruption call as an external id.
     */
    private val disruptionIdIsExternal =
        context.resources.getBoolean(R.bool.disruption_id_from_notification_is_external)


    init {
        val disruptionId = savedStateHandle.get<String>("args-id")
        // Without an id nothing is fetched, and the screen settles at once on None.
        if (disruptionId == null) {
            Timber.i("Pas d'ID")
            _state.update {
                it.copy(
                    loading = false,
                    disruption = DisruptionSingleState.DisruptionEntry.None
                )
            }
        } else {
            Timber.i("Ouiiii, $disruptionId")
            viewModelScope.launch(Dispatchers.Default) {
                val disruptionStore = disruptionRepository.disruption
                val disruptionCall = SingleDisruptionCall(
                    id = disruptionId,
                    idIsExternal = disruptionIdIsExternal
                )
                val disruptionResult = disruptionStore.getOrError(disruptionCall)
                val exception = disruptionResult.exceptionOrNull()
                if (exception != null) {
                    Timber.w(exception, "Error while fetching disruption")
                }
                // Both the store result and the inner result are unwrapped, so any failure at
                // either level is treated as no disruption.
                val disruption: Disruption? = disruptionResult.getOrNull()?.getOrNull()

                // Only fetch the impacted lines that are not already in the state
                val existingLineIds = state.value.lines.map { it.id }

                // Only line entities count, and a missing disruption gives an empty list, so no
                // line is fetched.
                val impactedLineIds =
                    disruption
                        ?.impactedEntities
                        ?.filterIsInstance<DisruptionImpactedEntity.Line>()
                        ?.map { it.id }
                        .orEmpty()
                        .filterNot { it in existingLineIds }

                // Each line is fetched concurrently, and awaitAll waits for all of them before any
                // result is used.
                val lines = impactedLineIds
                    .map { async { lineStoreRepository.line.get(it) } }
                    .awaitAll()
                    .mapNotNull {
                        // A failed line is logged and skipped, so one bad line never blocks the
                        // others or the disruption itself.
                        val lineException = it.exceptionOrNull()
                        if (lineException != null) {
                            Timber.w(lineException, "Error while fetching line")
                            null
                        } else {
                            it.getOrNull()
                        }
                    }
                    .filterNot { it.id in existingLineIds }

                // Loading is cleared whether or not the fetch succeeded, and new lines are
                // appended to the current list.
                _state.update {
                    it.copy(
                        loading = false,
                        disruption = if (disruption == null) {
                            DisruptionSingleState.DisruptionEntry.None
                        } else {
                            DisruptionSingleState.DisruptionEntry.Single(disruption)
                        },
                        lines = it.lines + lines,
                    )
                }
            }
        }
    }
}

/*
 * Loads the disruptions for one area once, when the view model is created, and publishes them as
 * an observable state. The init block runs the use case on the IO dispatcher. It first emits a
 * loading state, then a state holding the result. Each update builds a whole new state rather than
 * copying the previous one.
 */
package com.`is`.android.views.disruptions.boards.v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.domain.disruptions.boards.v2.GetAreaSubnetworksUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DisruptionsAreaViewModel(
    private val areaId: String,
    private val isCurrent: Boolean,
    private val getAreaSubnetwork: GetAreaSubnetworksUseCase,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    data class DisruptionsAreaState (
        val loading: Boolean = false,
        val error: DisruptionError? = null,
        val disruptions: List<BoardDisruptionItem> = emptyList()
    ) {
        data class DisruptionError(
            @DrawableRes val imgRes: Int,
            @StringRes val titleRes: Int,
        )
    }

    private val _state = MutableStateFlow(DisruptionsAreaState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update {
                DisruptionsAreaState(
                    loading = true
                )
            }
            // Suspends until the use case returns the list for this area id and current flag.
            val disruptions = getAreaSubnetwork(areaId, isCurrent)
            _state.update {
                // A fresh state sets loading back to false and error to null.
                DisruptionsAreaState(
                    disruptions = disruptions
                )
            }
        }
    }

    /**
     * Observers get the state as a read-only StateFlow, so only this class can change it.
     */
    val state: StateFlow<DisruptionsAreaState>
        get() = _state
}

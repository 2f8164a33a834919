/*
 * Loads transport disruptions from two repositories and exposes them to views as LiveData. The
 * general list and the line list are fetched separately by the two refresh methods. Each list has
 * its own error stream, which carries an icon resource paired with a message resource and wrapped
 * in Event. A detailed line disruption is published either directly or after a lookup by id.
 * Seen-marking goes through a second repository and is switched on or off by a boolean resource.
 */
package com.`is`.android.views.disruptions.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.core.util.coroutines.task
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.result.Event
import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class DisruptionViewModel(
        private val applicationContext: Context,
        internal val disruptionRepository: DisruptionRepository,
        private val modernDisruptionRepository: com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
) : ViewModel() {

    private val viewModelJob = Job()
    /**
     * Main-dispatcher scope tied to viewModelJob, so its coroutines stop once onCleared cancels
     * that job.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _generalDisruptions = MutableLiveData<List<Disruption>>()
    private val _lineDisruptions = MutableLiveData<List<LinesDisruption>>()
    /**
     * The Int is a drawable resource id shown alongside the message.
     */
    private val _onGeneralError = MutableLiveData<Event<Pair<Int, StringResource>>>()
    private val _onLineError = MutableLiveData<Event<Pair<Int, StringResource>>>()

    private val _detailedLineDisruption = MutableLiveData<Event<LinesDisruption>>()
    val detailedLineDisruption: LiveData<Event<LinesDisruption>> = _detailedLineDisruption

    val generalDisruptions: LiveData<List<Disruption>>
        get() = _generalDisruptions

    val lineDisruptions: LiveData<List<LinesDisruption>>
        get() = _lineDisruptions

    val onGeneralError: LiveData<Event<Pair<Int, StringResource>>>
        get() = _onGeneralError

    val onLineError: LiveData<Event<Pair<Int, StringResource>>>
        get() = _onLineError

    fun refreshGeneralDisruptions() {
        // Passes DISRUPTION_CONTEXT_INFO to the repository. On failure, unknown host, socket
        // timeout and socket exceptions map to the no-connection icon and message, and any other
        // exception maps to the generic icon and message.
        viewModelScope.task(builder = {
            request { disruptionRepository.callGeneralDisruptions(DISRUPTION_CONTEXT_INFO) }
            success { _generalDisruptions.value = it }
            error { e ->
                when (e.exception) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException -> {
                        _onGeneralError.value = Event(R.drawable.ic_no_connection to StringResource(R.string.error_network_not_connected))
                    }
                    else -> {
                        _onGeneralError.value = Event(R.drawable.ic_no_result to StringResource(R.string.error_generic))
                    }
                }
            }
        })
    }

    fun refreshLineDisruptions() {
        // Same error mapping as the general refresh, but reported on onLineError, so the two lists
        // succeed or fail independently.
        viewModelScope.task(builder = {
            request { disruptionRepository.callLineDisruptions() }
            success { _lineDisruptions.value = it }
            error { e ->
                when (e.exception) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException -> {
                        _onLineError.value = Event(R.drawable.ic_no_connection to StringResource(R.string.error_network_not_connected))
                    }
                    else -> {
                        _onLineError.value = Event(R.drawable.ic_no_result to StringResource(R.string.error_generic))
                    }
                }
            }
        })
    }

    fun setDetailedLineDisruption(disruption: LinesDisruption) {
        // postValue allows calls from any thread, and the value is delivered on the main thread.
        _detailedLineDisruption.postValue(Event(disruption))
    }

    fun setDetailedLineDisruptionLocalFromId(id: String) {
        // If the repository returns null for the id, nothing is posted and observers keep the
        // previous value.
        uiScope.launch { disruptionRepository.callDetailedDisruption(id)?.let { _detailedLineDisruption.postValue(Event(it)) } }
    }

    fun markDisruptionAsSeen(disruption: LinesDisruption) {
        // When the boolean resource is false, this returns without touching the repository.
        if (!applicationContext.resources.getBoolean(R.bool.mark_notifications_as_read_when_seen)) return
        viewModelScope.launch {
            // If the update date does not parse, the coroutine ends without marking the disruption
            // as seen.
            modernDisruptionRepository.markDisruptionAsSeen(disruption.id, disruption.updateDate.toDateFromIso8601Expanded() ?: return@launch)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only uiScope depends on this cancel, because viewModelScope is cancelled by the
        // ViewModel itself.
        viewModelJob.cancel()
    }

    companion object {
        const val DISRUPTION_CONTEXT_INFO = "DISRUPTIONS_INFO" // used as ContextInfo for SDK API Request
    }
}

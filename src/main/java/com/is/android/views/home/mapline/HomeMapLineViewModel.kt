/*
 * Holds the map-line screen's state: it loads destinations and real-time vehicle journeys through
 * HomeMapLineRepository and publishes each outcome on a pair of LiveData, a list on success and an
 * Event of string resource and message on failure. Destinations load and a line fetch starts as
 * soon as the model is built, while journeys load only when getRealTimeVehiculeJourneys is called.
 */
package com.`is`.android.views.home.mapline

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.instantbase.model.Destination
import com.calberio.instantbase.model.line.Line
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeMapLineViewModel(context: Context, val repository: HomeMapLineRepository) :
    ViewModel() {

    private val _failureDestination = MutableLiveData<Event<Pair<Int?, String?>>>()
    private val _destination = MutableLiveData<List<Destination>>()
    private val _failureJourneyDestination = MutableLiveData<Event<Pair<Int?, String?>>>()
    private val _journeyDestination = MutableLiveData<List<Line>>()

    val destination: LiveData<List<Destination>>
        get() = _destination

    val failureDestination: LiveData<Event<Pair<Int?, String?>>>
        get() = _failureDestination

    val failureJourneyDestination: LiveData<Event<Pair<Int?, String?>>>
        get() = _failureJourneyDestination

    val journeyDestination: LiveData<List<Line>>
        get() = _journeyDestination

    fun getDestinations(): Job = viewModelScope.launch {
        // Clearing the list first lets observers drop stale destinations while the request runs; a
        // SUCCESS whose data is not a list posts null.
        _destination.postValue(emptyList())
        val result = repository.getDestinations()
        // A null code means no HTTP response was received, which maps to the try-again text; an
        // HTTP error or empty body carries a code and maps to the plain no-line text.
        when (result) {
            is HomeMapLineRepository.Result.SUCCESS -> _destination.postValue(result.data as? List<Destination>)
            is HomeMapLineRepository.Result.FAILURE -> _failureDestination.postValue(
                if (result.code == null) Event(
                    Pair(
                        R.string.map_line_no_line_available_try_again,
                        result.message
                    )
                )
                else Event(Pair(R.string.map_line_no_line_available, result.message))
            )
        }
    }

    fun getRealTimeVehiculeJourneys(): Job = viewModelScope.launch {
        val result = repository.getRealTimeVehiculeJourneys()
        // Because the repository sends HTTP errors with no message, they show the generic error
        // resource, while a transport error with a message shows that text with a null resource
        // id.
        when (result) {
            is HomeMapLineRepository.Result.SUCCESS -> _journeyDestination.value =
                result.data as? List<Line>
            is HomeMapLineRepository.Result.FAILURE ->
                _failureJourneyDestination.value =
                    if (result.message == null) Event(Pair(R.string.map_line_get_line_error, null)) else Event(
                        Pair(null, result.message)
                    )
        }
    }

    init {
        getDestinations()

        viewModelScope.launch {
            Contents.get().lineManager.callLines(context, "PT_SCHEDULES_LINES_V1", null)
        }
    }
}

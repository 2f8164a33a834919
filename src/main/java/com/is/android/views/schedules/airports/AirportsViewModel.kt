/*
 * Loads airports through GetAirportsUseCase in viewModelScope and exposes the list, plus one-shot
 * loading and error events, as LiveData. Construction starts a load with cachedData true, and
 * refreshAirports repeats it with false.
 */
package com.`is`.android.views.schedules.airports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.domain.usecases.GetAirportsUseCase
import kotlinx.coroutines.Job

class AirportsViewModel(private val airports: GetAirportsUseCase) : ViewModel() {

    private val _airportList = MutableLiveData<List<Airport>>()
    val airportList: LiveData<List<Airport>> = _airportList

    private val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>> = _onError

    private val _onLoading = MutableLiveData<Event<Boolean>>()
    val onLoading: LiveData<Event<Boolean>> = _onLoading

    init {
        callAirportsInternal(true)
    }

    /**
     * Each call launches its own job. The loading event is posted as true before the request, and
     * both the success and error paths reset it to false, so observers see one true/false pair per
     * call.
     */
    private fun callAirportsInternal(cachedData: Boolean): Job = viewModelScope.task<List<Airport>> {

        _onLoading.postValue(Event(true))

        request {
            airports(cachedData)
        }
        success {
            setAirports(it)
        }

        error {
            setError()
        }
    }

    private fun setAirports(airports: List<Airport>) {
        _onLoading.value = Event(false)
        _airportList.value = airports
    }

    private fun setError() {
        _onLoading.value = Event(false)
        _onError.value = Event(Unit)
    }

    /**
     * Returns the Job so callers can cancel or join it. Overlapping calls are not merged.
     */
    fun refreshAirports(): Job = callAirportsInternal(false)
}

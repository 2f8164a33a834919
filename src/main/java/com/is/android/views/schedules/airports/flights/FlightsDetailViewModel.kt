/*
 * Holds the flight schedule state for one airport. It loads departures and arrivals through the
 * use case on the IO dispatcher and exposes them, along with loading and error events, as
 * LiveData. It also tracks which of the two lists the mode toggle selects. Each load posts loading
 * true, then false, and then on the main thread publishes both lists on success or an error event
 * on failure. Any thrown exception goes to the handler, which logs it and posts the error event
 * instead.
 */
package com.`is`.android.views.schedules.airports.flights

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.domain.schedules.GetFlightSchedulesUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlightsDetailViewModel(
    private val flightSchedules: GetFlightSchedulesUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     * getSchedulesFor must run before refreshSchedules; otherwise reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var airportId: String
    /**
     * Starts at 0, matching the DEPARTURE default, so a first tap on index 0 emits no mode change.
     */
    private var lastIndex = 0
    private var _selectedMode = MutableLiveData<Event<FlightMode>>()
    private var _departuresList = MutableLiveData<List<FlightSchedule.Departure>>()
    val departuresList: LiveData<List<FlightSchedule.Departure>> get() = _departuresList

    private var _arrivalsList = MutableLiveData<List<FlightSchedule.Arrival>>()
    val arrivalsList: LiveData<List<FlightSchedule.Arrival>> get() = _arrivalsList

    private var _onLoading = MutableLiveData<Event<Boolean>>()
    val onLoading: LiveData<Event<Boolean>>
        get() = _onLoading

    private var _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>>
        get() = _onError

    fun getSchedulesFor(airportId: String) {
        this.airportId = airportId
        callSchedulesInternal(airportId)
    }

    fun refreshSchedules() {
        callSchedulesInternal(airportId)
    }

    /**
     * Use viewModelScope to manage the lifecycle of coroutines owned by this ViewModel
     **/
    private fun callSchedulesInternal(airportId: String): Job = viewModelScope.launch(dispatcherProvider.io + flightsExceptionHandler) {
        _onLoading.postValue(Event(true))
        // finally guarantees loading false is posted even when the use case throws; the exception
        // then propagates to flightsExceptionHandler.
        val result = try {
            flightSchedules(airportId)
        } finally {
            _onLoading.postValue(Event(false))
        }

        // LiveData.value may only be set on the main thread, unlike the postValue calls above that
        // run on IO.
        withContext(dispatcherProvider.main) {
            if (result is Result.Success) {
                _departuresList.value = result.data.departures
                _arrivalsList.value = result.data.arrivals
            } else if (result is Result.Error) {
                _onError.value = Event(Unit)
            }
        }
    }

    /**
     * Property initializers run at construction, so this handler is ready before any load can
     * launch.
     */
    private val flightsExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.w(throwable)
        _onError.postValue(Event(Unit))
    }

    fun changeFlightsMode(index: Int, view: View) {

        (view as? MaterialButton)?.isChecked = true
        // Repeated taps on the current index still re-check the button but emit nothing.
        if (lastIndex == index) return

        lastIndex = index
        // Index 1 selects ARRIVAL; 0 and any other index, such as 2, select DEPARTURE.
        _selectedMode.value = Event(when (index) {
            0 -> FlightMode.DEPARTURE
            1 -> FlightMode.ARRIVAL
            else -> FlightMode.DEPARTURE
        })
    }

    /**
     * Before any mode change the LiveData holds null, so DEPARTURE is reported; peekContent reads
     * the mode without consuming the event.
     */
    val currentFlightMode: FlightMode get() = selectedMode.value?.peekContent() ?: FlightMode.DEPARTURE

    val selectedMode: LiveData<Event<FlightMode>> get() = _selectedMode
}

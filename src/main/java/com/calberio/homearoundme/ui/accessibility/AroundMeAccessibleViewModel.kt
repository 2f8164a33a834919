/*
 * Builds the list of nearby stop areas, with their next departures, for an accessible screen.
 * Construction sets loading to true and asks the use case for up to 30 stop areas around the last
 * known or network position. On success, each area's schedules are fetched one after another with
 * blocking calls on the IO dispatcher. The collected items are then posted once, together with
 * loading set to false. A failed area request only fires an empty-area event.
 */
package com.calberio.homearoundme.ui.accessibility

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import java.io.IOException

class AroundMeAccessibleViewModel(private val getItems: GetFilteredStopAreaUseCase,
                                  private val locationClient: FusedLocationClient
) : ViewModel(), KoinComponent {

    private val _stopAreas = MutableLiveData<List<AroundMeAccessibleItem>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _emptyArea = MutableLiveData<Event<Unit>>()

    companion object {
        private const val LIMIT = 30
    }

    /**
     * Filled from the IO loop; areas whose schedule request fails or returns no stop areas are
     * left out, so it can hold fewer items than were requested.
     */
    private var stopAreaList: MutableList<AroundMeAccessibleItem> = mutableListOf()
    private val nextDepartureAdapterItemFactory = NextDepartureAdapterItemFactory()

    init {
        getProximity()
    }


    private fun getNextDepartures(list: List<StopArea>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Starting from a new list means a list already posted to observers is not changed by
            // this load.
            stopAreaList = mutableListOf()
            withContext(Dispatchers.IO) {
                for (stopArea in list) {
                    loadSchedulesFromAPI(stopArea)
                }
            }
            // Both posts run only after the whole loop finishes, so 30 areas give one update after
            // 30 sequential requests.
            _loading.postValue(false)
            _stopAreas.postValue(stopAreaList)
        }
    }

    private fun getProximity() {
        _loading.value = true

        viewModelScope.task {
            request {
                getItems(
                    locationClient.getLastPositionInBoundsOrNetworkPosition(),
                    LIMIT
                )
            }
            success {
                getNextDepartures(it)
            }
            error {
                // On failure no list is posted; only the event is sent.
                _emptyArea.value = Event(Unit)
            }
        }
    }



    // Blocking network call, only invoked on the IO dispatcher
    @WorkerThread
    private fun loadSchedulesFromAPI(stopArea: StopArea) {
        val call = Contents.get().instantServicev3.getSchedules(
            Contents.get().network.id,
            stopArea.id, null,
            null, null)

        val response = try {
            call.execute()
        } catch (e: IOException) {
            // A network error skips only this stop area, and the loop moves on to the next one.
            return
        }

        response.body()?.let { body ->
            if (response.isSuccessful && body.stopAreas != null && body.stopAreas.size > 0) {
                // Only the first returned stop area feeds the adapter items, while the full
                // returned list is kept alongside them.
                stopAreaList.add(AroundMeAccessibleItem.StopArea(stopArea, nextDepartureAdapterItemFactory.getAdapterItems(body.stopAreas[0], true),body.stopAreas))
            }
        }
    }

    val emptyArea: LiveData<Event<Unit>>
        get() = _emptyArea

    val loading: LiveData<Boolean>
        get() = _loading

    val stopAreas: LiveData<List<AroundMeAccessibleItem>>
        get() = _stopAreas

}

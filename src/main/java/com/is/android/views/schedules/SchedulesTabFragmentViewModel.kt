package com.`is`.android.views.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.Event

/**
 * Shared by the schedules tabs and the favourites page inside them: the page reports how many favourites it
 * shows, and the tabs move away from the favourites page when that count falls to zero.
 */
class SchedulesTabFragmentViewModel : ViewModel() {

    private val _favoriteCountChanged = MutableLiveData<Event<Int>>()
    val favoriteCountChanged: LiveData<Event<Int>> = _favoriteCountChanged

    fun onFavoriteCountChanged(count: Int) {
        _favoriteCountChanged.value = Event(count)
    }
}

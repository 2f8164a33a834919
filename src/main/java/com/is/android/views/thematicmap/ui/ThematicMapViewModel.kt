/*
 * Maps a seek-bar position to a traffic layer and publishes it two ways: as a one-shot layer event
 * and as an observable timer string resource. Separately, it tracks an analytics event, then
 * asynchronously posts the token repository's hasConnectedUser result so the view can decide
 * whether to navigate to subscriptions. onSeekBarChanged sets both currentLayer and timerResource,
 * which keeps them in step.
 */
package com.`is`.android.views.thematicmap.ui

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.views.thematicmap.model.ThematicLayer
import kotlinx.coroutines.launch

internal class ThematicMapViewModel(
    private val tokenRepository: TokenRepository,
    private val sdkTagManager: SDKTagManager
) : ViewModel() {

    private val _layerChangedAction = MutableLiveData<Event<ThematicLayer>>()
    val layerChangedAction: LiveData<Event<ThematicLayer>> get() = _layerChangedAction

    private val _navigateToSubscriptionsAllowed = MutableLiveData<Event<Boolean>>()
    val navigateToSubscriptionsAllowed: LiveData<Event<Boolean>> get() = _navigateToSubscriptionsAllowed

    /**
     * Matches the highest progress value handled in onSeekBarChanged.
     */
    val timerSeekBarLimit = 4
    val timerResource = ObservableInt(R.string.thematic_map_timer_0)
    var currentLayer : ThematicLayer = ThematicLayer.TrafficColor0

    fun onNavigateToSubscriptions(){
        sdkTagManager.track(Events.THEMATICMAPS_ROAD_ALERTS.value) {
            mixpanel { }
        }
        viewModelScope.launch {
            _navigateToSubscriptionsAllowed.postValue(Event(tokenRepository.hasConnectedUser()))
        }
    }

    fun onSeekBarChanged(progress: Int) {
        // Any progress outside 1..4, such as 0, -1 or 7, falls back to TrafficColor0.
        currentLayer = when (progress) {
            1 -> ThematicLayer.TrafficColor15
            2 -> ThematicLayer.TrafficColor30
            3 -> ThematicLayer.TrafficColor45
            4 -> ThematicLayer.TrafficColor60
            else -> ThematicLayer.TrafficColor0
        }

        timerResource.set(currentLayer.trafficResource)

        // Assigning value directly requires a main-thread caller, unlike the postValue in
        // onNavigateToSubscriptions.
        _layerChangedAction.value = Event(currentLayer)
    }
}

/*
 * Holds multimodal ad journeys, restored from saved state and optionally replaced by init from a
 * JSON journeys response.
 */
package com.`is`.android.views.ridesharing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.trip.Journey
import com.calberio.sdktagmanager.SDKTagManager

class MultimodalAdViewModel(handle: SavedStateHandle, val sdkTagManager: SDKTagManager) : ViewModel() {

    var journeys: List<Journey>? = handle.get<List<Journey>>("intent_ad_journeys")
    var journey: Journey? = handle.get<Journey>("intent_ad_journey")

    fun init(journeysString: String, journeyIndex: Int) {
        journeys = Gson().fromJson(journeysString, JourneysReponse::class.java)?.journeys
        // journeyIndex must lie within the parsed list or get throws; journey stays null when
        // parsing yields no journeys.
        journey = journeys?.get(journeyIndex)
    }
}

/*
 * Holds the fields of a journey request for a remote service. Each property has a Gson serialized
 * name and a default, so callers set only what they need before toJson renders the object through
 * a shared mapper.
 */
package com.`is`.android.data.remote.request

import com.fasterxml.jackson.core.JsonProcessingException
import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.mapper.JsonMapper

/**
 * Unset fields stay null, except action, which starts as UPDATE_ACTION, modes, which starts as a
 * one-element list, caretakerInfo, which starts as a fresh CaretakerInfo, and order, which starts
 * at -1.
 */
data class UserJourneyRequest(
    @SerializedName(value = "journeyId") var journeyId: String? = null,
    @SerializedName(value = "departureDateTime") var departureDateTime: String? = null,
    @SerializedName(value = "arrivalDateTime") var arrivalDateTime: String? = null,
    @SerializedName(value = "from") var from: String? = null,
    @SerializedName(value = "to") var to: String? = null,
    @SerializedName(value = "passengerTypes") val passengerTypes: List<Passenger>? = null,
    @SerializedName(value = "assistiveDevices") val assistiveDevices: List<AssistedDevice> = arrayListOf(),
    @SerializedName(value = "action") var action: String = UPDATE_ACTION,
    @SerializedName(value = "modes") val modes: List<String>? = listOf("TOD"),
    @SerializedName(value = "contactPhone") var contactPhone: String? = null,
    @SerializedName(value = "caretakerInfo") var caretakerInfo: CaretakerInfo = CaretakerInfo(),
    @SerializedName(value = "order") var order: Int = -1
) {

    fun toJson(): String {
        // A JsonProcessingException from the mapper is caught and returned as an empty string
        // instead of being thrown.
        return try {
            JsonMapper.INSTANCE.mapper().writeValueAsString(this)
        } catch (e: JsonProcessingException) {
            ""
        }
    }

    /**
     * These are the values a caller can assign to action; this class itself uses only
     * UPDATE_ACTION, as the default.
     */
    companion object {
        const val UPDATE_ACTION = "UPDATE"
        const val COMPUTE_ACTION = "COMPUTE"
        const val COMPUTE_FOS_FIRST_ACTION = "COMPUTE_FOSFIRST"
        const val COMPUTE_DTD_ONLY_ACTION = "COMPUTE_DTDONLY"
        const val SCHEDULE_ACTION = "SCHEDULE"
        const val PUT_ON_WAITINGLIST_ACTION = "PUT_ON_WAITINGLIST"
        const val ASK_EARLYPICKUP = "ASK_EARLYPICKUP"
        const val UPDATE_CLEAR_SESSION = "UPDATE_CLEAR_SESSION"
        const val CANCEL_ACTION = "CANCEL"
    }
}

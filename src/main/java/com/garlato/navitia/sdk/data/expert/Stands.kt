/*
 * Gson maps stand availability, meaning places, bikes, total stands and a status; each count is -1
 * when its key is missing, which sets it apart from a real zero.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Stands(
  @SerializedName("status") val status: Status? = null,
  @SerializedName("available_places") val availablePlaces: Int = -1,
  @SerializedName("available_bikes") val availableBikes: Int = -1,
  @SerializedName("total_stands") val totalStands: Int = -1
) {
  enum class Status(val value: String) {
    @SerializedName("unavailable") UNAVAILABLE("unavailable"),
    @SerializedName("closed") CLOSED("closed"),
    @SerializedName("open") OPEN("open");
  }

}

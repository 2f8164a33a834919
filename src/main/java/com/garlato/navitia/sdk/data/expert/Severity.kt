/*
 * Gson maps a severity record from JSON; missing text keys become empty strings, a missing
 * priority becomes -1, and a missing effect stays null.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Severity(
  @SerializedName("color") val color: String = "",
  @SerializedName("priority") val priority: Int = -1,
  @SerializedName("name") val name: String = "",
  @SerializedName("effect") val effect: Effect? = null
) {
  /**
   * Each constant's SerializedName gives the JSON string Gson matches, and value holds the same
   * string for code that reads it directly; an unlisted string leaves effect null.
   */
  enum class Effect(val value: String) {
    @SerializedName("NO_SERVICE") NO_SERVICE("NO_SERVICE"),
    @SerializedName("REDUCED_SERVICE") REDUCED_SERVICE("REDUCED_SERVICE"),
    @SerializedName("SIGNIFICANT_DELAYS") SIGNIFICANT_DELAYS("SIGNIFICANT_DELAYS"),
    @SerializedName("DETOUR") DETOUR("DETOUR"),
    @SerializedName("ADDITIONAL_SERVICE") ADDITIONAL_SERVICE("ADDITIONAL_SERVICE"),
    @SerializedName("MODIFIED_SERVICE") MODIFIED_SERVICE("MODIFIED_SERVICE"),
    @SerializedName("OTHER_EFFECT") OTHER_EFFECT("OTHER_EFFECT"),
    @SerializedName("UNKNOWN_EFFECT") UNKNOWN_EFFECT("UNKNOWN_EFFECT"),
    @SerializedName("STOP_MOVED") STOP_MOVED("STOP_MOVED");
  }

}

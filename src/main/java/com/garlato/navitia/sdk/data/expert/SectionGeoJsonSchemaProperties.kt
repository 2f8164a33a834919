/*
 * Gson reads a section's length; a missing key leaves -1.0.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class SectionGeoJsonSchemaProperties(
  @SerializedName("length") val length: Double = -1.0
) {

}

/*
 * Gson maps a section's geometry here; missing keys keep empty defaults, and coordinates stay
 * nested float lists.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class SectionGeoJsonSchema(
  @SerializedName("type") val type: String = "",
  @SerializedName("properties") val properties: List<SectionGeoJsonSchemaProperties> = listOf(),
  @SerializedName("coordinates") val coordinates: List<List<Float>> = listOf()
) {

}

/*
 * Gson fills a heat matrix's line headers and lines from their snake_case JSON keys.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class HeatMatrixSchema(
	@SerializedName("line_headers")
	val lineHeaders: List<LineHeadersSchema>,
	@SerializedName("lines")
	val lines: List<LinesSchema>
)

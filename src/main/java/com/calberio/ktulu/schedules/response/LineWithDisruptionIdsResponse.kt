/*
 * Describes one line from a schedules JSON response, together with the ids of its disruptions;
 * every field is optional.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Null defaults let absent keys decode; lname and sname are written lowercase but are also read
 * from camelCase keys through JsonNames, an experimental API.
 */
@Serializable
@OptIn(ExperimentalSerializationApi::class)
data class LineWithDisruptionIdsResponse(
	val id: String? = null,
	val color: String? = null,
	val textColor: String? = null,
	val imageName: String? = null,
	val mode: String? = null,
	val commercialMode: CommercialModeResponse? = null,
	val disruptionsIds: List<String>? = null,
	@JsonNames("lName", "lname")
	@SerialName("lname") val lName: String? = null,
	@JsonNames("sName", "sname")
	@SerialName("sname") val sName: String? = null
)

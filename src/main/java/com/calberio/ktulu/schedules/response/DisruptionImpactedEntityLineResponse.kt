/*
 * Models one line affected by a disruption for kotlinx.serialization; every field defaults to
 * null, so absent keys decode to null.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class DisruptionImpactedEntityLineResponse(
    val id: String? = null,
    val externalId: String? = null,
    val fromStopPointId: String? = null,
    val toStopPointId: String? = null,
    val direction: String? = null,
    private val color: String? = null,
    private val textColor: String? = null,
    private val subNetwork: DisruptionImpactedEntitySubnetworkResponse? = null,
    private val lName: String? = null,
    private val sName: String? = null
)

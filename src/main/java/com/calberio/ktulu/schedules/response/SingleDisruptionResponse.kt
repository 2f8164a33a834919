/*
 * Wraps one disruption for serialization; a missing disruption decodes as null.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class SingleDisruptionResponse(val disruption: DisruptionResponse? = null)

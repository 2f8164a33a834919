/*
 * Serializable note with optional code, description, id and type, each defaulting to null.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class NoteResponse(
    val code: String? = null,
    val description: String? = null,
    val id: String? = null,
    val type: String? = null,
)

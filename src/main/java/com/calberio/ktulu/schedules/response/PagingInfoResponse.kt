/*
 * Holds paging counts decoded with kotlinx.serialization; every field is nullable with a null
 * default, so a payload that omits any key still decodes.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class PagingInfoResponse(
    private val itemsPerPage: Int? = null,
    private val itemsOnPage: Int? = null,
    private val startPage: Int? = null,
    private val totalResult: Int? = null,
    private val totalItems: Int? = null,
    private val page: Int? = null,
    private val totalPages: Int? = null
)

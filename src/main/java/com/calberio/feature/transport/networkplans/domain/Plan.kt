/*
 * Downloadable plan: URL and label, plus optional modification time, size, saved file name and
 * parent code.
 */
package com.calberio.feature.transport.networkplans.domain

data class Plan(
    val url: String,
    val label: String,
    val lastModifiedAt: Long?,
    val sizeInMb: Double?,
    val savedFileName: String?,
    val parentCode: Int?
)

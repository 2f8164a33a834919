/*
 * Describes one pass: id and enabled flag are required, other fields are nullable.
 */
package com.calberio.model.route.transitpass

data class TransitPass(
    val id: String,
    val enabled: Boolean,
    val name: String?,
    val informationLink: String?,
    val operatorId: String?,
    val mode: String?,
)

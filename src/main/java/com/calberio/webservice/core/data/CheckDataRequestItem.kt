/*
 * Request-side counterpart of CheckDataItem. Line and Place keep their identifiers, names,
 * operator or coordinates but drop the deletion, change and new-value fields.
 */
package com.calberio.webservice.core.data

sealed class CheckDataRequestItem {
    data class Line(
        val id: String,
        val type: String,
        val lName: String?,
        val operatorId: String?
    ) : CheckDataRequestItem()

    data class Place(
        val id: String,
        val type: String,
        val name: String?,
        val lat: Double?,
        val lon: Double?
    ) : CheckDataRequestItem()
}

/*
 * Sealed hierarchy of exactly two item kinds, Line and Place, each keyed by a non-null id and
 * type, so a when over CheckDataItem needs only these two branches.
 */
package com.calberio.webservice.core.data

sealed class CheckDataItem {
    data class Line(
        val id: String,
        val type: String,
        val lName: String?,
        val toDelete: Boolean?,
        val operatorId: String?

    ) : CheckDataItem()

    /**
     * Place carries its current identifiers, name and position alongside new-prefixed
     * replacements. hasChanged is its only non-nullable flag.
     */
    data class Place(
        val id: String,
        val type: String,
        val name: String?,
        val lat: Double?,
        val lon: Double?,
        val extid: String?,
        val hasChanged: Boolean,
        val isDeprecated: Boolean?,
        val newtype: String?,
        val newid: String?,
        val newextid: String?,
        val newlat: Double?,
        val newlon: Double?,
        val newname: String?
    ) : CheckDataItem()
}

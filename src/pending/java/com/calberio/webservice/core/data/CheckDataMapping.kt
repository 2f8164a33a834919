@file:JvmName("CheckDataResponseKt")

package com.calberio.webservice.core.data

/**
 * Throws IllegalArgumentException when type names no CheckDataType constant; the match is exact
 * and case-sensitive.
 */
fun DataResponse.toCheckDataItem(): CheckDataItem {
    val type = CheckDataType.valueOf(this.type)
    return when (type) {
        CheckDataType.STOPAREA,
        CheckDataType.EXTERNALLOCATION,
        CheckDataType.ADDRESS -> CheckDataItem.Place(
            id!!,
            this.type,
            name,
            lat,
            lon,
            extid,
            hasChanged,
            isDeprecated,
            newtype,
            newid,
            newextid,
            newlat,
            newlon,
            newname
        )
        // Line passes type.name, the enum name, while Place passes the raw type string; both hold
        // the same text here.
        CheckDataType.LINE -> CheckDataItem.Line(id!!, type.name, lName, toDelete, operatorId)
    }
}

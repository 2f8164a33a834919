/*
 * Request body holding place and line lists, both empty by default and reassignable.
 */
package com.calberio.webservice.core.data

data class CheckDataRequest(
    var places: List<CheckDataRequestItem.Place> = emptyList(),
    var lines: List<CheckDataRequestItem.Line> = emptyList()
)

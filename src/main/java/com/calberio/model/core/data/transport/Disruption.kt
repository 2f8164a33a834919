/*
 * Disruption notice with string dates, the affected lines and one or more messages.
 */
package com.calberio.model.core.data.transport

data class Disruption(
    val category: String,
    val criticity: String,
    val id: String,
    val operatorId: String,
    val title: String,
    val issueDate: String,
    val updateDate: String,
    val startValidity: String,
    val endValidity: String,
    val lines: List<Line>,
    val url: String?,
    val messages: List<String>
) {
    /**
     * Joins the messages with "<br/>" and a newline, so ["a","b"] gives "a<br/>\nb", and an empty
     * list gives "".
     */
    val message: String
        get() = messages.joinToString(separator = "<br/>\n")
}

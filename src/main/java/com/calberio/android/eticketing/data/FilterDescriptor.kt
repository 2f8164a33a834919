/*
 * A filter description in which every field is required.
 */
package com.calberio.android.eticketing.data

data class FilterDescriptor(
    val name: String,
    val label: String,
    val order: String,
    val type: String
) {
    /**
     * An empty companion, so extension functions can be declared on FilterDescriptor.Companion.
     */
    companion object
}

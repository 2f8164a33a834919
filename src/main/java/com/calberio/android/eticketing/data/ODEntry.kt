/*
 * Holds one origin element together with its list of destination elements.
 */
package com.calberio.android.eticketing.data

data class ODEntry(
    val origin: ODElement,
    val destinations: List<ODElement>
)

/*
 * Copies the id and name of each ODElement into an ODItemElement.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ODElement
import com.calberio.android.eticketing.data.ODEntry
import com.calberio.android.eticketing.ui.od.ODItemElement

fun ODElement.toODItemElement() = ODItemElement(id, name)

fun List<ODElement>.toODItemElements() = map {
  it.toODItemElement()
}

/**
 * toMap keeps the last entry when origin items compare equal.
 */
fun List<ODEntry>.toODItemMap() = map {
  it.origin.toODItemElement() to it.destinations.toODItemElements()
}.toMap()

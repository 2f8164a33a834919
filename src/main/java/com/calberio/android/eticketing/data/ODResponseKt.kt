@file:JvmName("ODResponseKt")

package com.calberio.android.eticketing.data

/**
 * Both id and name must be present; an empty string still counts as present.
 */
fun ODResponseElement.toODElement(): ODElement? =
    if (id == null || name == null) null else ODElement(id, name)

/**
 * Invalid entries are dropped silently instead of failing the whole response.
 */
fun ODResponse.toODEntries(): List<ODEntry> =
    originDestinations.mapNotNull { it.toODEntry() }

// An entry is kept only with a valid origin and at least one valid destination.
fun ODResponseEntry.toODEntry(): ODEntry? {
    // A missing origin drops the whole entry even if destinations are valid.
    val localOrigin = origin?.toODElement() ?: return null
    return ODEntry(
        origin = localOrigin,
        destinations = destinations
            .mapNotNull { it.toODElement() }
            .takeIf { it.isNotEmpty() } ?: return null
    )
}

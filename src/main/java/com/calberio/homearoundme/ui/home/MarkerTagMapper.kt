/*
 * Maps a marker map entry to its marker's tag, ignoring the key.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.Marker

internal object MarkerTagMapper : (Map.Entry<String, Marker>) -> Any? {
    override fun invoke(it: Map.Entry<String, Marker>): Any? =
        it.value.tag
}

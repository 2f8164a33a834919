/*
 * A polygon on a map, carrying an id, a caller's tag and removal.
 */
package com.calberio.maps.model

interface Polygon {
    val id: String
    var tag: Any?

    fun remove()
}

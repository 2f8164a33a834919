package com.calberio.homearoundme.ui.home

/**
 * Set as a polygon's tag; the map calls it when the polygon is clicked.
 */
fun interface PolygonClickListener {
    fun onClick()
}

/**
 * Builds a listener whose tag is always the given id, so click routing can match it to its
 * polygon.
 */
internal fun TaggedPolygonClickListener(id: String, listener: () -> Unit): TaggedPolygonClickListener {
    return object : TaggedPolygonClickListener {
        override val tag: String
            get() = id

        override fun onClick() {
            listener()
        }
    }
}

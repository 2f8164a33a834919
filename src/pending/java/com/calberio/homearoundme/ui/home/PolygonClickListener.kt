package com.calberio.homearoundme.ui.home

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

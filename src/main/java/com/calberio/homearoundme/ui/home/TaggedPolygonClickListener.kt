/*
 * Marks a polygon click listener that also carries a string tag.
 */
package com.calberio.homearoundme.ui.home

interface TaggedPolygonClickListener: PolygonClickListener {
    val tag: String
}

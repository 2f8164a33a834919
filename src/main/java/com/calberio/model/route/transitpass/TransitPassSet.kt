/*
 * Forms a tree: each set nests child sets in categories and holds passes in items.
 */
package com.calberio.model.route.transitpass

data class TransitPassSet(
    val name: String,
    val informationLink: String?,
    val level: Int,
    val display: Boolean,
    val categories: List<TransitPassSet>,
    val items: List<TransitPass>,
)

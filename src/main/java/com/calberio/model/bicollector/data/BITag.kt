/*
 * Groups a list of BIContent key-value entries under one tag.
 */
package com.calberio.model.bicollector.data

data class BITag(
    val tag: String,
    val events: List<BIContent>,
)

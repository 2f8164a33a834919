/*
 * Holds one key and value pair as two plain strings.
 */
package com.calberio.model.bicollector.data

data class BIContent(
    val key: String,
    val value: String,
)

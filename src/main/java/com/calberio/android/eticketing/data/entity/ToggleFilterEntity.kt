/*
 * Stored toggle filter: one checkable value under a named field.
 */
package com.calberio.android.eticketing.data.entity

public data class ToggleFilterEntity(
    val id: Int,
    val field: String,
    val value: String,
    val checked: Boolean
)

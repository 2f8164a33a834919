/*
 * Carries a line's shape and color; the private lineId still counts in equality.
 */
package com.calberio.model.proximity

data class Shape(private val lineId: String, val shape: String, val color: String)

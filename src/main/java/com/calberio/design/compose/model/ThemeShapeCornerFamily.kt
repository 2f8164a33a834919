/*
 * Enumerates the corner styles a Theme can use, each with a private label.
 */
package com.calberio.design.compose.model

enum class ThemeShapeCornerFamily(
    private val label: String,
) {
    Rounded(label = "Rounded"),
    Cut(label = "Cut");
}

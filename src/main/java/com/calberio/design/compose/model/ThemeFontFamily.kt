/*
 * Enumerates the font choices a Theme stores, each with a private label.
 */
package com.calberio.design.compose.model

enum class ThemeFontFamily(
    private val label: String,
) {
    Default(label = "Default"),
    SansSerif(label = "Sans serif"),
    Serif(label = "Serif"),
    Monospace(label = "Monospace"),
    Cursive(label = "Cursive");
}

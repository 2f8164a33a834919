package com.calberio.design.compose.util

import androidx.compose.ui.graphics.Color

/**
 * A line colour as the server sends it, a hex code with or without its leading '#', as a Compose
 * colour.
 */
fun String.resolveColor(): Color =
    Color(android.graphics.Color.parseColor(if (startsWith("#")) this else "#$this"))

package com.calberio.design.compose.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The place of a screen's main action button: full width, with side margins and the touch height.
 */
fun Modifier.primaryAction(): Modifier = this
    .fillMaxWidth()
    .padding(horizontal = 16.dp)
    .heightIn(min = 48.dp)

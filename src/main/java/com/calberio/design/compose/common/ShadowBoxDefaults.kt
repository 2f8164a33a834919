/*
 * Holds shared layout defaults for a shadow box.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ShadowBoxDefaults {
    /**
     * Makes the receiver full width with a fixed 8 dp height.
     */
    internal fun Modifier.modifier() =
        this
            .fillMaxWidth()
            .height(8.dp)
}

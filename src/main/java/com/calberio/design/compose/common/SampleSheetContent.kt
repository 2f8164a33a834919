/*
 * Sample sheet body showing one Text, with a ColumnScope receiver so it can be passed as column
 * content.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
private fun ColumnScope.SampleSheetContent() {
    Text(text = "Text")
}

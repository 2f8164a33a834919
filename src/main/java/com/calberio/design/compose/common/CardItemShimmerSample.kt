/*
 * Previews CardItemShimmer with a plain Modifier, a true flag and both shimmer placeholders, all
 * passed positionally.
 */
package com.calberio.design.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun CardItemShimmerSample() {
    CardItemShimmer(Modifier, true, { CardItemShimmerLeadingPlaceholder() }, { CardItemShimmerTrailingPlaceholder() })
}

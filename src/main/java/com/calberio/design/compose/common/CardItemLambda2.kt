package com.calberio.design.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes true and the two grey placeholder boxes as the leading and trailing slots.
 */
@Composable
private fun CardItemLambda2() {
    CardItemShimmer(Modifier, true, { CardItemLambda9() }, { CardItemLambda10() })
}

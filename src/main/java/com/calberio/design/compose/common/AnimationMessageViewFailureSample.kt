/*
 * Previews AnimationMessageView in a failure state, pairing the design module's failure animation
 * with the core module's error string.
 */
package com.calberio.design.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.calberio.core.R

@Composable
private fun AnimationMessageViewFailureSample() {
    AnimationMessageView(
        compositionRes = com.calberio.design.R.raw.anim_failure,
        subtitle = stringResource(R.string.error_exception)
    )
}

/*
 * Supplies a button row's content: one Text showing the shared send string resource.
 */
package com.calberio.android.eticketing.ui.evidences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calberio.core.R

internal object AddEvidenceSendButtonText {
    @JvmStatic
    @Composable
    fun invoke(scope: RowScope) {
        Text(text = stringResource(id = R.string.send))
    }
}

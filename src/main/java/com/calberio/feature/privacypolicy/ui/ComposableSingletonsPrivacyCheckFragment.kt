/*
 * Holds reusable composable lambdas: three RowScope labels that show the accept-all, configure and
 * reject-all button texts in bold body1 type, and a parameterless block that renders
 * PrivacyCheckScreen with fixed flags and empty callbacks.
 */
package com.calberio.feature.privacypolicy.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.calberio.feature.privacypolicy.R

/**
 * Each lambda is created once as a property of this object, so every caller shares the same
 * instance instead of building a new one per composition.
 */
internal object ComposableSingletonsPrivacyCheckFragment {

    @JvmField
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.privacy_home_button_accept_all),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )
    }

    @JvmField
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.privacy_home_button_configure),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )
    }

    @JvmField
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.privacy_home_button_reject_all),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * Has no receiver, so it fits anywhere a plain composable block is accepted; it passes true
     * and false positionally and five callbacks that do nothing, one of which takes two ignored
     * arguments.
     */
    val lambda4 = @Composable {
        PrivacyCheckScreen(
            true,
            false,
            {},
            { _, _ -> },
            {},
            {},
            {}
        )
    }
}

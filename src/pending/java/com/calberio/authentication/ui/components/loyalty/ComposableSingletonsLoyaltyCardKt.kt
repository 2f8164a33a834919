package com.calberio.authentication.ui.components.loyalty

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calberio.authentication.R as StringsR
import com.calberio.core.R
import com.calberio.design.compose.ui.BackgroundSurface

/**
 * Each lambda is held in a val, so one instance is built once and reused wherever it is passed as
 * content.
 */
internal object `ComposableSingletons$LoyaltyCardKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.register))
    }

    /**
     * This label comes from the authentication module's strings; the other two come from core
     * resources.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringsR.string.user_loyalty_validate))
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.profile_loyalty_points_open_ecomobi_button))
    }

    /**
     * Fixed sample of 20 credits with both buttons hidden; clicks are ignored.
     */
    internal val lambda_4: @Composable () -> Unit = {
        LoyaltyCard(
            credits = 20,
            withCardButton = false,
            withFlowButton = false,
            onActionClick = { _, _ -> },
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        BackgroundSurface(
            content = lambda_4
        )
    }

    /**
     * Same sample with only the card button shown.
     */
    internal val lambda_6: @Composable () -> Unit = {
        LoyaltyCard(
            credits = 20,
            withCardButton = true,
            withFlowButton = false,
            onActionClick = { _, _ -> },
        )
    }

    internal val lambda_7: @Composable () -> Unit = {
        BackgroundSurface(
            content = lambda_6
        )
    }

    /**
     * Same sample with only the flow button shown.
     */
    internal val lambda_8: @Composable () -> Unit = {
        LoyaltyCard(
            credits = 20,
            withCardButton = false,
            withFlowButton = true,
            onActionClick = { _, _ -> },
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        BackgroundSurface(
            content = lambda_8
        )
    }
}

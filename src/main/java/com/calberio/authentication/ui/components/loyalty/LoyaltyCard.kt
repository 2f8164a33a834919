/*
 * Renders a loyalty card whose body depends on two flags: one for when registration is needed, one
 * for when email validation is needed, and otherwise the points balance. Each body may show a
 * button that passes a URL and a string resource id to onShowWebview, so the caller decides how to
 * open the page. The first two bodies get their URLs from environment-specific string resources
 * resolved through getStringByEnv and cached with remember. The balance body reads its provider
 * URL directly from resources. A button is composed only when its URL is non-null and non-empty.
 */
package com.calberio.authentication.ui.components.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.calberio.core.util.getStringByEnv

@Composable
fun LoyaltyCard(
    points: Int,
    shouldRegister: Boolean = false,
    needsValidation: Boolean = false,
    onShowWebview: (String, Int) -> Unit,
) {
    Card(modifier = Modifier.padding(8.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.user_loyalty_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                style = MaterialTheme.typography.h6
            )

            // shouldRegister is checked first, so when both flags are true the not-registered
            // content wins. The balance is shown only when both flags are false.
            when {
                shouldRegister -> LoyaltyNotRegisteredContent(onShowWebview)
                needsValidation -> LoyaltyNeedsValidationContent(onShowWebview)
                else -> LoyaltyRegisteredContent(points, onShowWebview)
            }
        }
    }
}

@Composable
private fun LoyaltyNeedsValidationContent(onShowWebview: (String, Int) -> Unit) {

    val context = LocalContext.current
    // remember has no keys, so the URL is resolved once while this content stays in the
    // composition. A later change of context or environment is not picked up until the content
    // leaves and re-enters composition.
    val url = remember {
        context.getStringByEnv(
            context.getString(com.`is`.android.R.string.loyalty_confirm_mail_url_dev),
            context.getString(com.`is`.android.R.string.loyalty_confirm_mail_url_qa),
            context.getString(com.`is`.android.R.string.loyalty_confirm_mail_url_preprod),
            context.getString(com.`is`.android.R.string.loyalty_confirm_mail_url)
        )
    }

    Text(
        text = stringResource(com.calberio.authentication.R.string.user_loyalty_validate_helper)
    )
    // getStringByEnv can return null here. A null or empty URL skips the button and leaves only
    // the helper text.
    url?.let {
        if (url.isNotEmpty()) {
            // The click hands over the resolved URL together with the validate label's resource id
            // as the Int argument.
            Button(
                onClick = {
                    onShowWebview(it, com.calberio.authentication.R.string.user_loyalty_validate)
                },
                modifier = Modifier
                    .defaultMinSize(minHeight = 56.dp)
                    .padding(vertical = 8.dp),
            ) {
            }
        }
    }
}

@Composable
private fun LoyaltyNotRegisteredContent(onShowWebview: (String, Int) -> Unit) {

    val context = LocalContext.current
    val url = remember {
        context.getStringByEnv(
            context.getString(com.`is`.android.R.string.loyalty_login_url_dev),
            context.getString(com.`is`.android.R.string.loyalty_login_url_qa),
            context.getString(com.`is`.android.R.string.loyalty_login_url_preprod),
            context.getString(com.`is`.android.R.string.loyalty_login_url)
        )
    }

    // The register title and helper text always show, whether or not a login URL resolves.
    Text(
        text = stringResource(com.calberio.authentication.R.string.user_loyalty_register)
    )
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(com.calberio.authentication.R.string.user_loyalty_register_helper)
    )
    // Same rule as the validation content: no button unless the login URL is non-null and
    // non-empty.
    url?.let {
        if (url.isNotEmpty()) {
            Button(
                onClick = {
                    onShowWebview(it, R.string.register)
                },
                modifier = Modifier
                    .defaultMinSize(minHeight = 56.dp)
                    .padding(vertical = 8.dp),
            ) {
            }
        }
    }
}

@Composable
private fun LoyaltyRegisteredContent(points: Int, onShowWebview: (String, Int) -> Unit) {
    // The raw Int is printed without formatting, so a negative balance shows with its minus sign.
    Text(
        text = points.toString(),
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.h3,
    )
    Text(
        text = stringResource(R.string.user_points_title).uppercase(),
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.subtitle1
    )
    // Zero and negative balances both add the zero-points hint. For example, -5 shows "-5"
    // followed by the hint.
    if (points <= 0)
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.profile_loyalty_points_zero_points),
            style = MaterialTheme.typography.body2
        )
    // Unlike the other URLs, this one is read through stringResource on each recomposition and not
    // per environment. An empty value hides the provider button.
    val provider = stringResource(com.`is`.android.R.string.loyalty_provider_url)
    if (provider.isNotEmpty())
        Button(
            onClick = {
                onShowWebview(provider, R.string.profile_loyalty_points_title)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .padding(vertical = 8.dp),
        ) {

        }
}

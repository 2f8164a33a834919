/*
 * Shows the user's loyalty points in a Compose-based fragment. It collects three state flows from
 * the view model and merges them into one content function that shows a spinner, an external login
 * form or the loyalty card. Separate error flags raise snackbars. Login submissions go back to the
 * view model, card links open a web view activity, and points are fetched again on every resume.
 */
package com.calberio.authentication.ui.profile.display

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calberio.authentication.ui.components.loyalty.LoyaltyCard
import com.calberio.authentication.ui.components.loyalty.LoyaltyExternalLogin
import com.calberio.core.R
import com.calberio.design.compose.ui.ComposeFragment
import com.`is`.android.views.base.BaseContentWebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LoyaltyPointsFragment : ComposeFragment(true) {

    /**
     * Resolved lazily through Koin and scoped to this fragment, so the same view model survives
     * recomposition and configuration changes.
     */
    private val viewModel by viewModel<LoyaltyPointsViewModel>()

    @Composable
    private fun BoxScope.LoyaltyPointsContent(
        points: Int,
        loading: Boolean = false,
        shouldRegister: Boolean = false,
        needsValidation: Boolean = false,
        needsExternalLogin: Boolean = false,
        email: String? = null
    ) {
        // Branches are checked in order, so loading wins over the login form, and the card shows
        // only when neither applies. For example, loading=true with needsExternalLogin=true still
        // shows only the spinner.
        when {
            loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            needsExternalLogin -> {
                // A null email becomes an empty prefill. Credentials go straight to the view
                // model, and its createExternalUserState then drives the spinner and snackbars in
                // SetContent.
                LoyaltyExternalLogin(
                    email = email.orEmpty(),
                    onLoginClicked = { login, password ->
                        viewModel.createExternalUser(login, password)
                    }
                )
            }
            else -> LoyaltyCard(
                points = points,
                shouldRegister = shouldRegister,
                needsValidation = needsValidation,
                onShowWebview = { url, titlePage ->
                    startActivity(
                        Intent(context, BaseContentWebViewActivity::class.java).apply {
                            putExtra("INTENT_TITLE", titlePage)
                            putExtra("INTENT_HTML", url)
                        }
                    )
                }
            )
        }
    }

    @Composable
    override fun SetContent() {
        val email by viewModel.email.collectAsState()
        val loyaltyPointsState by viewModel.loyaltyPointsState.collectAsState()
        val createExternalUserState by viewModel.createExternalUserState.collectAsState()
        val snackBarHost = remember { SnackbarHostState() }
        // Each effect sits inside its condition, so it starts when the flag turns true and is
        // cancelled when the flag turns false. The constant key keeps it from relaunching on
        // recomposition while the flag stays true.
        if (createExternalUserState.error) {
            LaunchedEffect(snackBarHost) {
                snackBarHost.showSnackbar(getString(R.string.error_connection))
            }
        }
        if (createExternalUserState.invalidLogin) {
            LaunchedEffect(snackBarHost) {
                snackBarHost.showSnackbar(getString(R.string.error_connection_invalid_login))
            }
        }
        if (loyaltyPointsState.error) {
            LaunchedEffect(snackBarHost) {
                snackBarHost.showSnackbar(getString(R.string.error_generic))
            }
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            // A loading flag from either request shows the spinner, and missing points show as 0.
            LoyaltyPointsContent(
                points = loyaltyPointsState.points ?: 0,
                loading = loyaltyPointsState.loading || createExternalUserState.loading,
                shouldRegister = loyaltyPointsState.shouldRegister,
                needsValidation = loyaltyPointsState.needsValidation,
                needsExternalLogin = loyaltyPointsState.needsExternalLogin,
                email = email
            )
            // The host is drawn after the content, so the snackbar sits on top of it.
            SnackbarHost(hostState = snackBarHost, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the web view activity started above.
        viewModel.getPoints()
    }
}

/*
 * Shows the privacy consent screen: a description with a privacy policy link, an optional terms
 * (CGVU) acceptance switch, and buttons to accept all tracking, configure it, or reject it. The
 * fragment obtains an activity-scoped PrivacyHomeViewModel and passes its showCgvu flag and
 * cgvuAccepted state into the stateless PrivacyCheckScreen. It turns the screen's callbacks into
 * view model updates plus navigation. Inside the screen, each button first passes through a gate
 * that opens an alert instead of running the button's action while the terms are shown but not
 * accepted.
 */
package com.calberio.feature.privacypolicy.ui

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calberio.core.util.Feature
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.viewModelProviderFactoryOf
import com.calberio.feature.privacypolicy.R
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.launchActivity
import org.koin.android.ext.android.getKoinScope
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.design.compose.util.getInstantColors
import com.calberio.design.compose.util.primaryAction
import com.calberio.design.tools.alert
import com.calberio.feature.privacypolicy.ui.components.LabeledSwitch
import com.calberio.feature.privacypolicy.ui.components.PrivacyClickableDescription

@Keep
class PrivacyCheckFragment : ComposeFragment() {

    /**
     * The title comes from resources through requireContext, which throws if the fragment is not
     * attached when the toolbar is requested.
     */
    override fun hasToolbar() = ToolbarOptions(
        title = requireContext().getString(R.string.privacy_home_title)
    )

    override fun onBackPressed() = false

    @Composable
    override fun SetContent() {
        // Scoping to the activity under a fixed key means any screen in this activity that asks
        // with the same owner and key gets this same instance, so state such as cgvuAccepted is
        // shared between them.
        val privacyViewModel = viewModel<PrivacyHomeViewModel>(
            viewModelStoreOwner = requireActivity(),
            key = "sharedPrivacyHomeViewModel",
            factory = viewModelProviderFactoryOf {
                // The factory runs only when no instance exists yet for that key, and it takes its
                // dependencies from the fragment's Koin scope rather than from the module's
                // viewModel definition.
                PrivacyHomeViewModel(
                    sharedPreferences = getKoinScope().get(),
                    tagManager = getKoinScope().get(),
                    resources = getKoinScope().get()
                )
            }
        )
        // Collecting the flow as state makes the screen recompose whenever acceptance changes,
        // which refreshes the value the button gates check.
        val cgvuAccepted by privacyViewModel.cgvuAccepted.collectAsState()
        val navController = findNavController()

        // Accept and reject record the tracking choice and then pop this fragment, while configure
        // marks the first question answered and opens PrivacyHomeFragment. Links launch a web view
        // activity, named by its class, with the url and title resource.
        PrivacyCheckScreen(
            showCgvu = privacyViewModel.showCgvu,
            cgvuAccepted = cgvuAccepted,
            onCgvuChecked = { privacyViewModel.setCgvuAccepted(it) },
            onPrivacyPolicyClicked = { url, title ->
                navController.launchActivity(
                    "com.is.android.views.base.BaseContentWebViewActivity",
                    Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(url, title)
                )
            },
            onAcceptAllClicked = {
                privacyViewModel.markTrackerStatus(trackingActivated = true)
                navController.popBack()
            },
            onConfigureClicked = {
                privacyViewModel.markInitialTrackerQuestionAnswered()
                navController.navigate(PrivacyHomeFragment()) {
                    requestKey = "generic"
                    // When a result arrives for this request key, this fragment is popped as well,
                    // so a result from PrivacyHomeFragment also closes the consent screen.
                    result {
                        navController.popBack()
                    }
                }
            },
            onRejectAllClick = {
                privacyViewModel.markTrackerStatus(trackingActivated = false)
                navController.popBack()
            },
        )
    }
}

@Composable
internal fun PrivacyCheckScreen(
    showCgvu: Boolean,
    cgvuAccepted: Boolean,
    onCgvuChecked: (Boolean) -> Unit,
    onPrivacyPolicyClicked: (url: String, actionBar: Int) -> Unit,
    onAcceptAllClicked: () -> Unit,
    onConfigureClicked: () -> Unit,
    onRejectAllClick: () -> Unit
) {
    // Shows the CGVU alert while the terms are not accepted, otherwise runs the given action
    fun expressResult(
        showCgvu: Boolean,
        cgvuAccepted: Boolean,
        onPrivacyPolicyClicked: (url: String, actionBar: Int) -> Unit,
        context: Context,
        fallbackAction: () -> Unit
    ) {
        // With showCgvu true and cgvuAccepted false, the alert is shown and the action is skipped;
        // in every other combination, fallbackAction runs at once. If alert returns null, neither
        // the dialog nor the action runs.
        if (showCgvu && !cgvuAccepted) context.alert {
            setMessageResource(R.string.privacy_home_cgvu_alert)
            positiveButton(com.calberio.core.R.string.close) { it.dismiss() }
            negativeButton(R.string.privacy_home_cgvu_alert_view_cgvu) {
                it.dismiss()
                // The cgvu_url string serves as a format pattern, with the network id as its
                // argument, and an empty title resource is passed as the second link argument.
                val networkId = BuildParameterResolver.networkId(context = context)
                val path: String = context.getString(com.calberio.core.R.string.cgvu_url)
                onPrivacyPolicyClicked(path.format(networkId), com.calberio.core.R.string.empty)
            }
        }?.show() else fallbackAction()
    }

    // The context is read here during composition because expressResult runs later inside click
    // handlers, where LocalContext cannot be read.
    val context = LocalContext.current
    ConstraintLayout(
        Modifier
            .background(color = MaterialTheme.colors.surface)
            .padding(16.dp)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // The scrolling text is linked to the parent's top and the button column to its bottom, so
        // the buttons keep their place while the text scrolls.
        val (scrollView, btnContainer) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(scrollView) { top.linkTo(parent.top) }
                .verticalScroll(state = rememberScrollState())
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top
        ) {

            // The general click handler is empty here, unlike the CGVU description below, whose
            // handler toggles acceptance.
            PrivacyClickableDescription(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.privacy_home_description),
                textToExtract = stringResource(id = R.string.privacy_home_description_privacy_policy),
                url = stringResource(id = com.calberio.core.R.string.url_privacy_policy),
                onLinkClicked = onPrivacyPolicyClicked,
                titleRes = com.calberio.core.R.string.menu_item_privacy_policy,
                textColor = MaterialTheme.getInstantColors().darkGreyText,
                onGeneralClick = {},
            )

            // The card appears only when showCgvu is true, which is also the only case in which
            // the button gate can block an action.
            if (showCgvu) Card(
                modifier = Modifier
                    .padding(
                        top = 30.dp
                    ),
                backgroundColor = MaterialTheme.getInstantColors().greySurface,
                elevation = 0.dp
            ) {
                // Tapping the description passes the negation of the current value, so if
                // cgvuAccepted is false, onCgvuChecked receives true; the switch hands its Boolean
                // straight to the same callback.
                LabeledSwitch(
                    text = {
                        PrivacyClickableDescription(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = R.string.privacy_home_cgvu),
                            textToExtract = stringResource(id = R.string.privacy_home_cgvu_description),
                            url = stringResource(id = com.calberio.core.R.string.cgvu_url),
                            onLinkClicked = onPrivacyPolicyClicked,
                            fontWeight = FontWeight.Medium,
                            requiresExactClick = true,
                            onGeneralClick = {
                            onCgvuChecked(!cgvuAccepted)
                        })
                    },
                    checked = cgvuAccepted,
                    onClick = onCgvuChecked,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(btnContainer) { bottom.linkTo(parent.bottom) },
            verticalArrangement = Arrangement.Top
        ) {
            // All three buttons, reject included, go through the same gate, so no choice is
            // recorded while the terms are shown but not accepted.
            Button(
                onClick = {
                    expressResult(
                        showCgvu = showCgvu,
                        cgvuAccepted = cgvuAccepted,
                        onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                        context = context
                    ) { onAcceptAllClicked() }
                },
                modifier = Modifier.primaryAction()
            ) {
                Text(text = stringResource(id = R.string.privacy_home_accept_all))
            }
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedButton(
                onClick = {
                    expressResult(
                        showCgvu = showCgvu,
                        cgvuAccepted = cgvuAccepted,
                        onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                        context = context
                    ) { onConfigureClicked() }
                },
                border = ButtonDefaults.outlinedBorder.copy(
                    brush = SolidColor(MaterialTheme.colors.primary)
                ),
                modifier = Modifier.primaryAction()
            ) {
                Text(text = stringResource(id = R.string.privacy_home_configure))
            }
            Spacer(modifier = Modifier.height(16.dp))
            TextButton(
                onClick = {
                    expressResult(
                        showCgvu = showCgvu,
                        cgvuAccepted = cgvuAccepted,
                        onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                        context = context
                    ) { onRejectAllClick() }
                },
                modifier = Modifier.primaryAction()
            ) {
                Text(text = stringResource(id = R.string.privacy_home_reject_all))
            }
        }
    }
}

/*
 * Renders the privacy settings screen in Compose and links its controls to a view model kept at
 * activity scope. SetContent gets or creates PrivacyHomeViewModel, collects its privacyOptions
 * state and passes the single allTrackersEnabled flag, along with callbacks, to the stateless
 * PrivacyScreen. PrivacyScreen builds a keyed lazy list with the heading and policy text, the
 * fixed strictly-necessary category, the experience-improvement category and the save button.
 * PrivacyCategory is the shared layout for both categories. Taps flow up through the callbacks
 * into the view model, and the updated flag flows back down through the collected state, which
 * redraws the switch.
 */
package com.calberio.feature.privacypolicy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.annotation.Keep
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calberio.core.util.Feature
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.viewModelProviderFactoryOf
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.launchActivity
import org.koin.android.ext.android.getKoinScope

import com.calberio.core.R as CoreR
import com.calberio.design.compose.util.getInstantColors
import com.calberio.design.compose.util.primaryAction
import com.calberio.feature.privacypolicy.R
import com.calberio.feature.privacypolicy.ui.components.PrivacyClickableDescription

/**
 * The privacy settings: the always-on category, the experience improvement trackers as one switch
 * (with a link to the detailed list) and a save button. Shares its view model with the first-run
 * check screen and the detailed screen. Saving applies the choices, sends the "generic" result and
 * closes the screen.
 */
@Keep
class PrivacyHomeFragment : ComposeFragment() {

    /**
     * The toolbar title comes from requireContext(), so this must only be called while the
     * fragment is attached.
     */
    override fun hasToolbar() = ToolbarOptions(
        title = requireContext().getString(R.string.privacy_category_list_title)
    )

    @Composable
    override fun SetContent() {
        // Using requireActivity() as the store owner with a fixed key gives every screen that asks
        // for this key in the same activity the same instance. The factory runs only when no
        // instance exists yet under that key.
        val privacyViewModel = viewModel<PrivacyHomeViewModel>(
            viewModelStoreOwner = requireActivity(),
            key = "sharedPrivacyHomeViewModel",
            factory = viewModelProviderFactoryOf {
                // The view model's dependencies are taken from this fragment's Koin scope, and
                // only when the factory runs.
                PrivacyHomeViewModel(
                    sharedPreferences = getKoinScope().get(),
                    tagManager = getKoinScope().get(),
                    resources = getKoinScope().get()
                )
            }
        )
        // collectAsState turns the view model's state into Compose state, so each new
        // privacyOptions value recomposes the screen with the current allTrackersEnabled.
        val viewState by privacyViewModel.privacyOptions.collectAsState()
        val navController = findNavController()

        // On save, the choices go to the view model first. Then the empty "generic" result is
        // sent, and only after that is the screen popped, so the result is set before this
        // fragment leaves the stack.
        PrivacyScreen(
            allTrackersEnabled = viewState.allTrackersEnabled,
            onAllPrivacyChecked = privacyViewModel::updateAllTrackers,
            onSaveClicked = {
                privacyViewModel.save()
                setFragmentResult("generic", bundleOf())
                navController.popBack()
            },
            goToPrivacyDetail = { navController.navigate(PrivacyDetailedFragment()) },
            onPrivacyClicked = { url, title ->
                navController.launchActivity(
                    "com.is.android.views.base.BaseContentWebViewActivity",
                    Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(url, title)
                )
            },
        )
    }
}

/**
 * Holds no state of its own. The switch position comes entirely from allTrackersEnabled, so a
 * toggle shows only once the caller passes the new value back in.
 */
@Composable
private fun PrivacyScreen(
    allTrackersEnabled: Boolean,
    onAllPrivacyChecked: (Boolean) -> Unit,
    onSaveClicked: () -> Unit,
    goToPrivacyDetail: () -> Unit,
    onPrivacyClicked: (String, Int) -> Unit,
) {

    LazyColumn(
        Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxSize()
    ) {
        // The keys stay stable across recompositions, so each list item keeps its identity even if
        // items are added or reordered.
        item(key = "tracker-title-heading") {
            Text(
                text = stringResource(id = R.string.privacy_category_list_subtitle),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                style = MaterialTheme.typography.h6
            )
            // Only the part of the description that matches textToExtract becomes a link, which
            // opens the privacy policy URL with the menu title resource. onGeneralClick is empty,
            // so taps elsewhere in the text do nothing.
            PrivacyClickableDescription(
                text = stringResource(id = R.string.privacy_category_list_description),
                textToExtract = stringResource(id = R.string.privacy_home_description_privacy_policy),
                url = stringResource(id = CoreR.string.url_privacy_policy),
                onLinkClicked = onPrivacyClicked,
                onGeneralClick = {},
                modifier = Modifier.padding(horizontal = 16.dp),
                titleRes = CoreR.string.menu_item_privacy_policy,
                textColor = MaterialTheme.getInstantColors().darkGreyText
            )
            Spacer(Modifier.size(24.dp))
        }
        // This category has no action and no callback. Its indicator is plain always-on text, so
        // the user cannot toggle it.
        item(key = "strictly-necessary") {
            PrivacyCategory(
                modifier = Modifier.fillParentMaxWidth().padding(horizontal = 16.dp),
                title = stringResource(R.string.privacy_category_strictly_necessary_title),
                description = stringResource(R.string.privacy_category_strictly_necessary_description),
                indicationSlot = {
                    Text(stringResource(R.string.privacy_category_item_always_on), style = MaterialTheme.typography.overline)
                }
            )
        }
        item(key = "between-necessary-and-improvement") {
            Spacer(Modifier.size(16.dp))
        }
        // Tapping anywhere on the category sends the opposite of the current flag, the same value
        // the switch itself would send. For example, when the flag is true, both routes pass false
        // to onAllPrivacyChecked.
        item(key = "experience-improvement") {
            PrivacyCategory(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .clickable { onAllPrivacyChecked(!allTrackersEnabled) },
                title = stringResource(R.string.privacy_category_improve_exp_title),
                description = stringResource(R.string.privacy_category_improve_exp_description),
                actionText = stringResource(R.string.privacy_category_item_button_more),
                actionClick = goToPrivacyDetail,
                indicationSlot = {
                    Switch(allTrackersEnabled, onCheckedChange = onAllPrivacyChecked)
                },
            )
        }
        item(key = "between-improvement-and-save") {
            Spacer(Modifier.size(16.dp))
        }
        item(key = "save") {
            // primaryAction is applied before the horizontal padding, so the padding wraps
            // whatever layout primaryAction sets.
            Button(modifier = Modifier.primaryAction().padding(horizontal = 16.dp), onClick = onSaveClicked) {
                Text("Save")
            }
            Spacer(Modifier.size(24.dp))
        }
    }
}

/**
 * Lays out a title row with a trailing indicator, then a description, then an optional text
 * button.
 */
@Composable
private fun PrivacyCategory(
    title: String,
    description: String,
    indicationSlot: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    actionClick: (() -> Unit)? = null,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row {
            Text(
                text = title, style = MaterialTheme.typography.subtitle1.copy(
                    color = MaterialTheme.getInstantColors().darkGreyText,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The weighted spacer takes up all the free width in the row, which pushes
            // indicationSlot to the end.
            Spacer(Modifier.weight(1f))
            indicationSlot()
        }
        Text(
            text = description,
            Modifier.padding(end = 72.dp),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.getInstantColors().lightGreyText)
        )
        // The text button appears only when both actionClick and actionText are given. If only one
        // of them is set, no button is shown.
        if (actionClick != null && actionText != null) {
            TextButton(onClick = actionClick, Modifier.padding(start = 8.dp)) {
                Text(
                    actionText, style = MaterialTheme.typography.subtitle2.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

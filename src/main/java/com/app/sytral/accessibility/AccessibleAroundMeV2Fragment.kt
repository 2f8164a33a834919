/*
 * Shows an accessible around-me screen built with Compose, listing stop schedules collected from a
 * Koin-injected view model and opening a line screen when a stop point with data is tapped. The
 * toolbar navigation click, the back press and the exit confirmation dialog all share a single
 * MutableState flag. Navigation and back only raise that flag, and leaving happens from the dialog
 * itself. The bottom bar stays visible, and the toolbar and dialog use the same title string.
 */
package com.app.sytral.accessibility

import android.view.View
import androidx.annotation.Keep
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.calberio.core.feature.Schedules as FeatureSchedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.homearoundme.R
import com.calberio.ktulu.schedules.model.Schedules
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.ToolbarOptions

@Keep
class AccessibleAroundMeV2Fragment : ComposeFragment() {

    private val vm by viewModel<AccessibleAroundMeV2ViewModel>()

    override var enterVisibilityTransition = fadeIn()
    override var exitVisibilityTransition = fadeOut()

    @Composable
    override fun SetContent() {

        // Reading .value during composition subscribes this content, so each new emission from the
        // view model recomposes the list.
        val schedules = vm.schedules.collectAsState()
        // Shares the fragment's state so the toolbar and back press can open the dialog
        var showExitDialog by remember { displayConfirmationExitDialog }

        // The dialog is part of the composition only while the shared flag is true.
        if (showExitDialog) {
            // Dismissing the dialog also pops back, the same as confirming, rather than only
            // hiding it.
            AlertDialog(
                onDismissRequest = {
                    findNavController().popBack()
                },
                confirmButton = {
                    Row(
                        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End
                    ) {
                        // Cancel clears the shared flag, so the dialog leaves and the screen
                        // stays. The toolbar or back press can raise it again.
                        TextButton(onClick = {
                            showExitDialog = false
                        }) {
                            Text(
                                text = stringResource(R.string.cancel),
                            )
                        }
                        TextButton(onClick = {
                            findNavController().popBack()
                        }) {
                            Text(
                                text = stringResource(R.string.agenda_more_exit_confirm_button),
                            )
                        }
                    }
                },
                dismissButton = {},
                title = {
                    Text(
                        text = stringResource(R.string.aroundme_accessible_title),
                    )
                },
            )
        }


        AccessibleAroundMeV2Screen(
            schedules = schedules.value,
            modifier = Modifier.fillMaxSize(),
            modifierItem = Modifier.fillMaxWidth(),
            onClicked = ::onScheduleClicked
        )
    }

    /**
     * Only the Data variant navigates, and any other StopPoint is ignored. The direction is passed
     * as its enum name, and the stop id comes from the caller rather than the schedule.
     */
    fun onScheduleClicked(schedule: Schedules.StopPoint, stopPointId: String) {
        if (schedule is Schedules.StopPoint.Data) {
            findNavController().navigateToFeatureFragment(
                "com.calberio.feature.schedules.line.ui.LineFragment",
                FeatureSchedules.Line.lineFragmentArgs(
                    schedule.line.id,
                    schedule.direction.direction.name,
                    stopPointId,
                )
            )
        }
    }

    override fun hasBottomBar(): BottomBarOptions {
        return BottomBarOptions(
            visible = true,
        )
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(
            title = getString(R.string.aroundme_accessible_title),
            navigationClickListener = View.OnClickListener {
                // This runs outside composition, but writing the MutableState still recomposes
                // SetContent and shows the dialog.
                displayConfirmationExitDialog.value = true
            },
        )
    }

    /**
     * remember returns this same instance, so writes from the dialog and from the listeners all
     * reach one flag. It is initialised at construction, before SetContent runs.
     */
    private val displayConfirmationExitDialog = mutableStateOf<Boolean>(false)

    override fun onBackPressed(): Boolean {
        // A back press only raises the dialog and does not navigate here.
        displayConfirmationExitDialog.value = true
        return false
    }
}

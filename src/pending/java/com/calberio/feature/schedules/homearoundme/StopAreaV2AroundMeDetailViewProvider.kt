package com.calberio.feature.schedules.homearoundme

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.calberio.core.feature.Schedules
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.design.compose.ui.ThemedComposeView
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.schedules.stoparea.StopAreaLinesScreen
import com.calberio.feature.schedules.stoparea.getDirectionsAsBottomSheetMenuItems
import com.calberio.feature.schedules.trackClickOnLineInStopAreaScreen
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.scope.Scope

class StopAreaV2AroundMeDetailViewProvider(private val sdkTagManager: SDKTagManager) :
    AroundMeDetailViewProvider<StopArea> {

    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: StopArea,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel?>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<StopArea> {

        // Hide the existing content before adding the compose screen
        view.root.children.forEach { it.visibility = View.GONE }

        // The compose screen is appended after the existing children have been set to GONE, so it
        // is the only visible child of the root.
        view.root.addView(
            com.calberio.design.compose.ui.ThemedComposeView {
                // This screen only receives the stop area and the click callbacks. The favourite
                // callbacks, registerViewModels and scope passed to add are not used here.
                StopAreaLinesScreen(
                    stopArea = item,
                    onLineClicked = {
                        sdkTagManager.trackClickOnLineInStopAreaScreen(
                            currentPageName = it.line.sName,
                            chapter2 = item.name
                        )
                        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            // Building the direction items runs on the IO dispatcher, off the main
                            // thread. The launch is tied to the fragment's view lifecycle, so it
                            // is cancelled when the view is destroyed.
                            val items = it.getDirectionsAsBottomSheetMenuItems { direction ->
                                activity.navigateToStopPoint(direction.stopPointId, it.line.id)
                            }
                            // BottomSheetMenu.show touches the activity's UI, so it has to run
                            // back on the main dispatcher.
                            withContext(Dispatchers.Main) {
                                // If the line has no directions there is nothing to pick, so no
                                // sheet is shown.
                                if (items.isNotEmpty()) {
                                    BottomSheetMenu.show(activity, items)
                                }
                            }
                        }
                    },
                    onActionClicked = {
                        it.onClickEventFromType(fragment, null)
                    },
                    shouldShowIcons = true
                )
            }
        )
        // Returns this same provider so the caller can chain calls.
        return this
    }

    /**
     * Opens the stop point screen for the chosen direction, named by fully qualified class name,
     * with the stop point id and line id as its arguments.
     */
    private fun FragmentActivity.navigateToStopPoint(stopPointId: String, lineId: String) {
        findNavController().navigateToFeatureFragment(
            "com.calberio.feature.schedules.stoppoint.ui.StopFragment",
            Schedules.StopPoint.stopPointArgs(stopPointId, lineId)
        )
    }

}

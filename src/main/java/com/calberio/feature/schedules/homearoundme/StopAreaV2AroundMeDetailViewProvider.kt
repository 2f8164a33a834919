/*
 * Shows a stop area's lines inside the around-me detail sheet using Compose. The provider's add
 * hides the sheet's existing child views and appends a themed Compose view that hosts
 * StopAreaLinesScreen. When a line is tapped, the click is tracked, that line's directions are
 * built as bottom-sheet menu items off the main thread, and the menu is shown on the main thread.
 * Picking a direction opens the stop point screen for that line.
 * SchedulesStopAreaAroundMeComponent draws the list itself: a header row with the name and
 * distance, then one clickable row per line.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.calberio.design.compose.common.ShadowBox
import com.calberio.design.compose.transport.ui.InlineLine
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.components.DistanceTo
import com.calberio.feature.schedules.stoparea.DisplayableLine

/**
 * The tag manager is used here only to record which line was clicked in which stop area.
 */
class StopAreaV2AroundMeDetailViewProvider(private val sdkTagManager: SDKTagManager) :
    AroundMeDetailViewProvider<StopArea> {

    /**
     * Works only on the given root view and returns this, so each call adds another Compose view
     * to that root.
     */
    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: StopArea,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<StopArea> {

        // Hide the existing content before adding the compose screen
        view.root.children.forEach { it.visibility = View.GONE }

        // The Compose view is added after the loop above, so it is the only child that stays
        // visible.
        view.root.addView(
            fragment.ThemedComposeView {
                StopAreaLinesScreen(
                    item = item,
                    onLineClicked = {
                        sdkTagManager.trackClickOnLineInStopAreaScreen(
                            lineName = it.line.sName,
                            stopAreaName = item.name
                        )
                        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            // Runs on the IO dispatcher. Each menu item's action navigates with
                            // the direction's stop point id and the id of the line that was
                            // clicked, taken from the outer lambda's parameter.
                            val items = it.getDirectionsAsBottomSheetMenuItems { direction ->
                                activity.navigateToStopPoint(direction.stopPointId, it.line.id)
                            }
                            // Showing the menu touches the UI, so it switches back to Main. An
                            // empty item list shows nothing, and the tap then has no visible
                            // effect besides the tracking call.
                            withContext(Dispatchers.Main) {
                                if (items.isNotEmpty()) {
                                    BottomSheetMenu.show(activity, items)
                                }
                            }
                        }
                    },
                    onActionClicked = {
                        it.onClickEventFromType(fragment, null)
                    },
                    displayActions = true,
                    // The sheet holds the detail in a scroll view, where the list must come with its height.
                    preMeasureHeight = true
                )
            }
        )
        return this
    }

    /**
     * Targets the stop point screen by its fully qualified class name, so renaming or moving that
     * class breaks this navigation without a compile error.
     */
    private fun FragmentActivity.navigateToStopPoint(stopPointId: String, lineId: String) {
        findNavController().navigateToFeatureFragment(
            "com.calberio.feature.schedules.stoppoint.ui.StopFragment",
            Schedules.StopPoint.stopPointArgs(stopPointId, lineId)
        )
    }

}

@Composable
internal fun SchedulesStopAreaAroundMeComponent(
    item: StopArea,
    lines: List<DisplayableLine>,
    onLineClicked: (DisplayableLine) -> Unit,
    modifier: Modifier = Modifier,
    preMeasureHeight: Boolean = false
) {
    // Keyed on both inputs, so the height modifier is rebuilt only when the flag or the line list
    // changes.
    val lazyListModifier = remember(preMeasureHeight, lines) {
        if (preMeasureHeight) {
            // Gives 64 dp per line plus 96 dp, with at least 256 dp. For example, 3 lines give
            // 3*64+96 = 288 dp, while 1 line gives 160 dp, which is raised to 256 dp. An empty
            // list also gets 256 dp.
            val height = (lines.size * 64 + 96).coerceAtLeast(256)
            Modifier.height(height.dp)
        } else {
            // Without pre-measuring, the LazyColumn takes its height only from the incoming
            // modifier and the parent's constraints.
            Modifier
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The height modifier is applied before fillMaxWidth, so it fixes only the height and
        // leaves the width to fill the Box.
        LazyColumn(
            modifier = Modifier
                .then(lazyListModifier)
                .align(alignment = Alignment.TopCenter)
                .fillMaxWidth()
        ) {
            item(key = "header") {
                // The header row has a surface background and zIndex 5, higher than the 3 on each
                // line's column.
                Row(
                    modifier = Modifier
                        .background(color = MaterialTheme.colors.surface)
                        .padding(vertical = 28.dp, horizontal = 12.dp)
                        .zIndex(5f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_stoparea_circled),
                        contentDescription = stringResource(id = R.string.schedules_a11y_stop_area)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold
                    )
                    // A distance of 0 becomes null, so DistanceTo is handed null instead of a zero
                    // distance.
                    val distance = item.distance.takeIf { it != 0 }
                    DistanceTo(
                        distanceInM = distance,
                        textStyle = LocalTextStyle.current.copy(
                            color = MaterialTheme.instantColors.darkGreyText,
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Italic
                        )
                    )
                }
                // The shadow sits below the header inside the same list item, so it scrolls
                // together with the header.
                ShadowBox()
            }
            // Each row is clickable across its full width, and the click reports the whole
            // DisplayableLine, not just its inner line.
            items(items = lines) { line ->
                Column(modifier = Modifier.zIndex(3f)) {
                    InlineLine(
                        line = line.line,
                        modifier = Modifier
                            .clickable(onClick = { onLineClicked(line) })
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        3
                    )
                    // Every line, including the last one, is followed by an inset divider.
                    Divider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
            item { }
        }
    }
}

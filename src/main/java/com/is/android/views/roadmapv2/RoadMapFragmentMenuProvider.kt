/*
 * Builds the road map's options menu and routes its taps. onCreateMenu inflates the menu and binds
 * the favourite item's icon and visibility to view-model streams. onMenuItemSelected handles
 * favourite toggling, help, a debug-highlight toggle and GPX export. The two LiveData fields carry
 * state from one onCreateMenu call to the next, so that call can detach stale observers. A
 * favourite tap reads the same isJourneyInFavorites value that drives the icon, so that value must
 * be non-null before the tap.
 */
package com.`is`.android.views.roadmapv2

import android.content.res.Resources
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.`is`.android.R
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.gpx.GpxExporterDialogFragment
import com.`is`.android.views.guiding.model.guidingPoints
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR

internal class RoadMapFragmentMenuProvider(
    internal val resources: Resources,
    internal val viewModel: RoadMapViewModel,
    private val bikeGuidingViewModel: BikeGuidingViewModel,
    private val guidingJourney: () -> GuidingJourney?,
    private val parentFragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
    private val onRemoveFromFavorites: () -> Unit,
    private val onAddToFavorites: () -> Unit,
    private val onHelpShown: () -> Unit
) : MenuProvider {
    /**
     * Kept only so that the next onCreateMenu can remove this icon observer; it is null before the
     * first menu is created.
     */
    private var favoriteIconLiveData: LiveData<Boolean>? = null
    /**
     * Plays the same role for the visibility observer; both observers are tied to lifecycleOwner,
     * so they also stop when it is destroyed.
     */
    private var favoriteVisibilityLiveData: LiveData<Boolean>? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.roadmap_menu, menu)
        val favoriteMenuItem = menu.findItem(R.id.favorite)
        // The star follows the favourite check, which runs once observed, as the tap reads it.
        favoriteIconLiveData?.removeObservers(lifecycleOwner)
        // A fresh LiveData is made from the stream on every menu creation, which is why the
        // previous one has to be tracked.
        val favoritesLiveData = viewModel.isJourneyInFavorites().asLiveData()
        favoriteIconLiveData = favoritesLiveData
        favoritesLiveData.observe(lifecycleOwner) { isJourneyInFavorites: Boolean ->
            val iconResource = when (isJourneyInFavorites) {
                true -> DesignR.drawable.ic_add_fav_on
                false -> DesignR.drawable.ic_add_fav_off
            }
            favoriteMenuItem.setIcon(iconResource)
        }

        // The observer from a previous menu creation is removed before a new one is added.
        favoriteVisibilityLiveData?.removeObservers(lifecycleOwner)
        val showFavoriteLiveData = viewModel.shouldShowFavoriteMenuOptionLiveData()
        favoriteVisibilityLiveData = showFavoriteLiveData
        // The item shows only if the view model allows it and the configuration agrees. For
        // example, allowed, calendar flag false and favorite_journeys true shows it. With the
        // calendar flag true, hasFavoriteMenuItemWithCalendar decides instead.
        showFavoriteLiveData.observe(lifecycleOwner) { shouldShowFavoriteOption: Boolean ->
            val shouldDisplayMenuItem = shouldShowFavoriteOption && when (
                resources.getBoolean(CoreR.bool.has_favorite_journey_with_calendar)
            ) {
                true -> viewModel.hasFavoriteMenuItemWithCalendar()
                false -> resources.getBoolean(R.bool.favorite_journeys)
            }
            favoriteMenuItem.isVisible = shouldDisplayMenuItem
        }
        // The three developer items share one view-model check; a null findItem result is skipped
        // by the safe call.
        menu.findItem(R.id.help)?.isVisible = viewModel.displayGuidanceDevMenu()
        menu.findItem(R.id.highlight_guiding_debug)?.isVisible = viewModel.displayGuidanceDevMenu()
        menu.findItem(R.id.export_gpx)?.isVisible = viewModel.displayGuidanceDevMenu()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.favorite -> {
                // The !! throws if the favourite value is still null at tap time; true calls the
                // removal callback and false calls the adding one.
                val isJourneyInFavorites = viewModel.isJourneyInFavorites().value!!
                if (isJourneyInFavorites) {
                    onRemoveFromFavorites()
                } else if (!isJourneyInFavorites) {
                    onAddToFavorites()
                }
            }

            R.id.help -> onHelpShown()

            R.id.highlight_guiding_debug -> {
                // The check mark is flipped first and then pushed to devOptionDebugHighlight, so
                // the menu and the view model stay in step.
                menuItem.isChecked = !menuItem.isChecked
                viewModel.devOptionDebugHighlight.value = menuItem.isChecked
            }

            // With no guiding journey nothing happens, yet the tap still counts as handled.
            R.id.export_gpx -> guidingJourney()?.let { guidingJourney ->
                if (bikeGuidingViewModel.shouldShowGpxExportMenuItem()) {
                    // The journey is exported directly when shouldShowGpxExportMenuItem is true.
                    // Otherwise a dialog receives the journey, allPTGuidingStops and the journey's
                    // guiding points.
                    bikeGuidingViewModel.exportJourneyGpx(guidingJourney.journey)
                } else {
                    GpxExporterDialogFragment
                        .newInstance(
                            guidingJourney.journey,
                            viewModel.allPTGuidingStops,
                            guidingJourney.journey.guidingPoints
                        )
                        .show(parentFragmentManager, "GpxExporter")
                }
            }

            else -> return false
        }
        // Every item owned by this provider is reported as handled.
        return true
    }
}

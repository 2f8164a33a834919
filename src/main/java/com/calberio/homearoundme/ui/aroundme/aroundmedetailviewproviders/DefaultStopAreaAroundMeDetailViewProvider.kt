/*
 * Fills the detail card for a stop area with one row per distinct line number. When the stop has
 * no primary action, it also makes the whole card clickable. A click records a schedules event
 * through the tag manager and then opens the next-departures screen for this stop. The user's last
 * known position and the stop's coordinates are passed along only when a last position exists.
 */
package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemLineStopPointLinesBinding
import com.calberio.maps.model.LatLng
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.findNavController
import org.koin.core.scope.Scope

/**
 * The location client and the tag manager are injected through the constructor and are read only
 * inside the card's click listener.
 */
class DefaultStopAreaAroundMeDetailViewProvider(private val fusedLocationClient: FusedLocationClient, private val tagManager: SDKTagManager) : AroundMeDetailViewProvider<StopArea> {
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
        // Unlike the station and stop-point providers, the inflater here comes from the card
        // view's own context.
        val inflater = LayoutInflater.from(view.cardView.context)

        view.flowLayoutLines.removeAllViews()
        // Lines that share a number collapse to the first one, so numbers 5, 5, 9 give two rows, 5
        // and 9.
        item.lines.distinctBy { it.number }.forEach { line ->
            AroundMeDetailBottomSheetItemLineStopPointLinesBinding.inflate(inflater)
                .also { itemBinding ->
                    itemBinding.line = line
                    view.flowLayoutLines.addView(itemBinding.root)
                }
        }

        // Without a primary action, a click on the whole card opens the next departures.
        if (item.primaryAction == null) {
            view.cardView.isClickable = true
            view.cardView.isFocusable = true
            // Making the inner layout non-clickable stops it from taking the touch, so taps reach
            // the card's listener.
            view.constraintLayout.isClickable = false

            view.cardView.setOnClickListener {
                val userPosition: LatLng?
                val stopPosition: LatLng?
                if (fusedLocationClient.getLastPosition() != null) {
                    userPosition = fusedLocationClient.getLastPosition()
                    stopPosition = item.latLng
                } else {
                    userPosition = null
                    stopPosition = null
                }

                // The event is sent before navigation on every card click.
                tagManager.track {
                    mixpanel(Events.SCHEDULES_ACTION.value) {
                        extras = extras {
                            // This join uses item.lines without the distinct filter and with the
                            // default ", " separator, so short names A, B, A are reported as "A,
                            // B, A".
                            extra("line" to item.lines.joinToString { line -> line.line.sName })
                        }
                    }
                }

                // The stop is identified by its id, name, latitude and longitude, and the two
                // optional positions come last.
                NextDeparturesNavigationHelper.launchFragment(
                    activity,
                    fragment.findNavController(),
                    null,
                    item.id,
                    item.name,
                    item.latLng.latitude,
                    item.latLng.longitude,
                    null,
                    null,
                    userPosition,
                    stopPosition
                )
            }
        }

        return this
    }
}

/*
 * Handles a tap on a favourite destination. It first records a tracking event for home, work or
 * any other place, then navigates to the POI. For home and work, the POI is renamed with the
 * localized favourite name. The instance is itself the function, called with the hosting fragment.
 */
package com.`is`.android.domain.home

import com.calberio.core.R
import com.calberio.core.util.goTo
import com.calberio.model.core.data.place.Poi
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.ncapdevi.fragnav.NavigationFragment

class FavoriteDestinationAction(
    private val place: IFavoritePlace<Any>,
    private val useCase: DefaultGetFavoriteDestinationUseCase,
    private val poi: Poi
) : (NavigationFragment) -> Unit {
    override fun invoke(fragment: NavigationFragment) {
        // Only the HOME and WORK icons produce a name. Every other icon value tracks the generic
        // place event and yields null.
        val favoriteName = when (place.picto) {
            FavoritePlace.Icon.HOME -> fragment.getString(R.string.home).also {
                useCase.sdkTagManager.track {
                    val homeEventName = Events.HOME_SHUTTER_FAV_HOME
                    mixpanel(homeEventName)
                    batch(BatchEvents.HOME_SHUTTER_FAV_HOME)
                }
            }

            FavoritePlace.Icon.WORK -> fragment.getString(R.string.work).also {
                useCase.sdkTagManager.track {
                    mixpanel(Events.HOME_SHUTTER_FAV_WORK)
                    batch(BatchEvents.HOME_SHUTTER_FAV_WORK)
                }
            }

            else -> {
                useCase.sdkTagManager.track {
                    mixpanel(Events.HOME_SHUTTER_FAV_PLACE)
                    batch(BatchEvents.HOME_SHUTTER_FAV_PLACE)
                }
                null
            }
        }
        // With WORK and a POI address of 1 Main St, the copy is named as the localized work text
        // followed by " - 1 Main St". A null name leaves the POI unchanged.
        val favoritePoi = if (favoriteName == null) poi else {
            poi.copy(name = "$favoriteName - ${poi.address}") ?: poi
        }

        fragment.goTo(null, favoritePoi)
    }
}

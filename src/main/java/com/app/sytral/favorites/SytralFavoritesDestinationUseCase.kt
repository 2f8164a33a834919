/*
 * Adapts the default favorite-destination use case for the home panel. It raises the delegate's
 * favorites limit to 10 and cleans each data section it emits, passing other sections through
 * unchanged.
 */
package com.app.sytral.favorites

import com.calberio.feature.interop.instantbase.favorites.GetFavoriteDestinationUseCase
import com.calberio.homearoundme.widgets.favorites.ui.Divider
import com.calberio.homearoundme.widgets.favorites.ui.Recent
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.`is`.android.domain.home.DefaultGetFavoriteDestinationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SytralFavoritesDestinationUseCase(private val defaultDelegate: DefaultGetFavoriteDestinationUseCase) :
    GetFavoriteDestinationUseCase {

    override val provides: HomePanelsV2
        get() = defaultDelegate.provides

    override operator fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section> {
        // Set on the delegate on every call, before its flow is requested.
        defaultDelegate.maxFavoritesCount = 10
        return defaultDelegate.invoke(activeForUpdates)
            .map { section ->
                if (section is DataSection) {
                    // Example: [Fav, Recent, Divider, Fav, Divider] loses Recent and then the
                    // trailing Divider, giving [Fav, Divider, Fav]; inner dividers stay.
                    val itemsWithoutRecentOrDivider = section.items.filterNot { item -> item is Recent }
                        .dropLastWhile { item ->
                            item is Divider
                        }
                    section.copy(items = itemsWithoutRecentOrDivider)
                } else section
            }
    }
}

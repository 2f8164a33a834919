/*
 * Exposes the favorite lines LiveData as a flow of line id lists. When the current value carries
 * no data, an empty list is emitted, which the count updater treats as having no favorites.
 */
package com.`is`.android.domain.disruptions

import androidx.lifecycle.asFlow
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountFavoriteLinesFlowCreator
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultNotificationFavoriteLinesFlowCreator(private val favoriteManager: FavoritesManagerImpl) :
    NotificationCountFavoriteLinesFlowCreator {
    override fun invoke(): Flow<List<String>> =
        favoriteManager.favoriteLines.asFlow().map { it.data?.map(IFavoriteLine<*>::getId) ?: emptyList() }
}

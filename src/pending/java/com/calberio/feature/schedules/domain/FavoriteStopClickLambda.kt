package com.calberio.feature.schedules.domain

import com.calberio.feature.schedules.trackClickOnFavoriteStopPointWidgetActions
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The widget click is tracked before any handler runs.
 */
internal class FavoriteStopClickLambda(private val useCase: GetFavoriteStopsUseCase, private val favorite: FavoriteStop) :
    Function1<NavigationFragment, Unit> {
    override fun invoke(fragment: NavigationFragment) {
        useCase.sdkTagManager.trackClickOnFavoriteStopPointWidgetActions()
        // The handler is looked up by the composite id; with no registered handler the click is
        // tracked but does nothing.
        useCase.stopClickHandlers[favorite.compositeId()]?.invoke(fragment)
    }
}

/*
 * Adds a line favorite: the favorites manager first converts the request with getISLine, then
 * stores the converted line through addFavoriteLineAsync.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.instantbase.model.line.Line
import com.`is`.android.domain.favorites.addFavoriteLineAsync
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest

private suspend fun addAlertingOnLine(viewModel: RoadMapViewModel,
                                      favLineRequest: FavoriteLineRequest<Line>) {
    viewModel.favoritesManager.addFavoriteLineAsync(viewModel.favoritesManager.getISLine(favLineRequest))
}

/*
 * Builds one request body from a schedule favorite and posts it to the remote endpoint that
 * matches its favorite type, returning the raw Retrofit response.
 */
package com.`is`.android.favorites.repository

import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import retrofit2.Response

internal suspend fun DefaultFavoriteRepository.addFavoriteScheduleRequest(favorite: IFavoriteSchedule<*>): Response<FavoriteSchedule> {
    val dto = IFavoriteScheduleRequest(favorite)
    // Any favorite type not listed below falls back to the stop-point-with-direction endpoint, the
    // same one used for LINE_STOPPOINT_DIRECTION.
    return when (favorite.getFavoriteType()) {
        FavoriteType.LINE_STOPAREA_DISPLAY -> remoteDataSource.addFavoriteScheduleStopAreaWithDisplay(dto)
        FavoriteType.LINE_STOPAREA_DIRECTION -> remoteDataSource.addFavoriteScheduleStopAreaWithDirection(dto)
        FavoriteType.LINE_STOPPOINT_DIRECTION -> remoteDataSource.addFavoriteScheduleStopPointWithDirection(dto)
        FavoriteType.LINE_STOPAREA_TO_STOPAREA -> remoteDataSource.addFavoriteScheduleStopAreaToStopArea(dto)
        else -> remoteDataSource.addFavoriteScheduleStopPointWithDirection(dto)
    }
}

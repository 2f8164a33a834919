package com.`is`.android.domain.usecases

import com.calberio.model.core.data.transport.Line
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule

class GetFavoriteLinesDisruptionsUseCase(private val disruptionRepository: DisruptionRepository) {
    suspend operator fun invoke(fav: List<FavoriteSchedule>): List<Line?> {
        // Queries by the line id of each favorite, keeping their order; duplicates are passed
        // through as they are.
        return disruptionRepository.getLinesDisruption(fav.map { it.favoriteSchedule.line.id })
    }
}

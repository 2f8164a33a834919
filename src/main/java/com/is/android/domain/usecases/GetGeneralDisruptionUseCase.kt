package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.disruptions.Disruption
import com.`is`.android.data.disruptions.DisruptionRepository

class GetGeneralDisruptionUseCase(private val disruptionRepository: DisruptionRepository) {
    suspend operator fun invoke(context: String?): List<Disruption> {
        // Errors are swallowed: callers cannot tell a failure from having no disruptions.
        return when (val result = disruptionRepository.callGeneralDisruptions(context)) {
            is Result.Success -> result.data
            is Result.Error -> emptyList()
        }
    }
}

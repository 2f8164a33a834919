package com.`is`.android.views.guiding.usecase

import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.data.GuidingRepository

/**
 * The journey that the roadmap handed to the guiding screen, if any.
 */
class GetGuidingUseCase(
    private val repository: GuidingRepository,
) {

    operator fun invoke(): GuidingJourney? = repository.getGuiding()
}

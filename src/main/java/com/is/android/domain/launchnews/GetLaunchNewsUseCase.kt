package com.`is`.android.domain.launchnews

import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.data.launchnews.model.LaunchNews

/**
 * The launch news to show now: the first valid one, or null when there is none.
 */
class GetLaunchNewsUseCase(private val repository: LaunchNewsRepository) {
    suspend operator fun invoke(): LaunchNews? = repository.firstValidNews()
}

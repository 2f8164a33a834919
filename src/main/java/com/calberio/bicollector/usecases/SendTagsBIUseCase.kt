package com.calberio.bicollector.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.BIRepository

/**
 * Stores a BI tag on the device until the next sync sends it.
 */
class SendTagsBIUseCase internal constructor(private val repository: BIRepository) {
    suspend operator fun invoke(tag: BITag): Result<Unit> = repository.saveTags(tag)
}

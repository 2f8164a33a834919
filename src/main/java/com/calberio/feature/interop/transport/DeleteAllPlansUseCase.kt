package com.calberio.feature.interop.transport

/**
 * Deletes every downloaded network plan.
 */
interface DeleteAllPlansUseCase {
    suspend operator fun invoke()
}

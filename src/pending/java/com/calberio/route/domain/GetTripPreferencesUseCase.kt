package com.calberio.route.domain

import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.repository.core.data.TripPreferencesRepository
import com.`is`.android.sharedextensions.get
import kotlinx.coroutines.flow.first

class GetTripPreferencesUseCase(
    private val user: GetUserUseCase,
    private val repository: TripPreferencesRepository
) {

    suspend operator fun invoke(): TripPreferenceSet? {
        // Signed-out users get no preferences without querying the repository.
        if (user().first() == null) {
            return null
        }
        // Any failure, including a missing accessibility preference, is turned into null rather
        // than thrown.
        return runCatching {
            repository.tripPreferences.get().getOrThrow().accessibility?.let {
                TripPreferenceSet(it)
            } ?: error("No accessibility preference found")
        }.getOrNull()
    }
}

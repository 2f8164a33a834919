/*
 * Converts the chosen list item into a ticketing profile and asks the repository to make it the
 * selected profile, returning that call's result.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.data.profile.toTicketingProfile
import com.calberio.android.eticketing.repositories.TicketRepository

class ChooseNewProfileUseCase(
    private val repo: TicketRepository
) {
    suspend operator fun invoke(profile: TicketingProfileChooseItem) = repo.selectNewProfile(profile.toTicketingProfile())
}

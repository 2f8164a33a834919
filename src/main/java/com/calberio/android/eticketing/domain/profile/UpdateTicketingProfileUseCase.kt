/*
 * Passes a profile id and new parameters to the ticket repository's updateProfile and returns its
 * result; it neither checks that the id exists nor validates the data.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.TicketingProfileParameters
import com.calberio.android.eticketing.repositories.TicketRepository

class UpdateTicketingProfileUseCase(
    private val ticketRepository: TicketRepository
) {

    suspend operator fun invoke(profileId: Long, profileData: TicketingProfileParameters) =
        ticketRepository.updateProfile(profileId = profileId, ticketingProfile = profileData)
}

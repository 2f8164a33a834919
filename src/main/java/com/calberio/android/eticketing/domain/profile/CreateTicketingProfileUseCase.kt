/*
 * Forwards new profile parameters to the ticket repository's createProfile and returns whatever
 * that call yields, without validating anything itself.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.TicketingProfileParameters
import com.calberio.android.eticketing.repositories.TicketRepository

class CreateTicketingProfileUseCase(
    private val ticketRepository: TicketRepository
) {

    suspend operator fun invoke(profile: TicketingProfileParameters) =
        ticketRepository.createProfile(ticketingProfile = profile)
}

/*
 * Bundles a ticket repository and a user repository as constructor properties and declares no
 * operations of its own.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.sdk.feature.auth.UserRepository

class GetTicketingProfilesFlowUseCase(
    private val repo: TicketRepository,
    private val userRepo: UserRepository
)

/*
 * Builds the chooser list of the user's ticketing profiles. It reads the current profile id,
 * resolves the user id from the user store, fetches that user's profiles for an optional
 * sub-network, and maps each one to a chooser item. Items whose conversion throws are logged and
 * dropped instead of failing the whole list.
 */
package com.calberio.android.eticketing.domain.profile

import com.dropbox.android.external.store4.get
import com.calberio.android.eticketing.data.TicketingProfile
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.data.profile.toProfileChooser
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.feature.auth.UserRepository

class GetTicketingProfileListUseCase(
    private val repo: TicketRepository,
    private val userRepo: UserRepository
) {
    suspend operator fun invoke(subNetworkId: String? = null): Result<List<TicketingProfileChooseItem>> =
        try {
            // A failed lookup leaves this null instead of aborting, so no item is marked current.
            val currentProfile =
                (repo.getCurrentProfile() as? Result.Success<Long>)?.data
            val userId = (userRepo.getUser().get(Unit).requireData() as UserInfo.Default).id.toInt()
            when (val result = repo.getProfileList(userId, subNetworkId)) {
                is Result.Error -> result
                is Result.Success -> Result.Success(
                    result.data.mapNotNull {
                        try {
                            it.toProfileChooser(currentProfile)
                        } catch (e: Exception) {
                            Timber.parser(TicketingProfile::class.simpleName ?: "Unknown", it, Exception(e))
                            null
                        }
                    }
                )
            }
        } catch (e: Throwable) {
            // Any throw above, such as a failed cast at the user id step, ends here as a
            // NoDataException error.
            Result.Error(NoDataException())
        }
}

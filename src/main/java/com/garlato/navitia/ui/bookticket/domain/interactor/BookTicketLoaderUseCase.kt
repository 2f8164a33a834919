/*
 * Loads tickets through the loader repository for the Activity and loading session id held in
 * Params. It returns the repository's domain object as a Result.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import android.app.Activity
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookTicketLoaderDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookTicketLoaderRepository
import javax.inject.Inject

class BookTicketLoaderUseCase @Inject constructor(
    private val bookTicketLoaderRepository: BookTicketLoaderRepository
) : BaseAsyncUseCase<BookTicketLoaderDomain, BookTicketLoaderUseCase.Params>() {

    override suspend fun execute(params: Params): Result<BookTicketLoaderDomain> {
        // When chain invokes the lambda, its non-local return exits execute with the loaded
        // tickets wrapped as success.
        return bookTicketLoaderRepository.tickets(
            activity = params.activity,
            loadingSessionId = params.loadingSessionId
        ).chain { multiPortalTickets ->
            return Result.success(multiPortalTickets)
        }
    }

    /**
     * Neither field has a default, so callers must supply both the Activity and the session id.
     */
    data class Params(
        val activity: Activity,
        val loadingSessionId: String
    )
}

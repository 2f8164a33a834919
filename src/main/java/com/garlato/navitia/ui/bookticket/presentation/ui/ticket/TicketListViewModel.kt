/*
 * Serves a ticket list screen. It answers NFC and user checks by passing them to the two
 * repositories. It also loads tickets through TicketUseCase and publishes each successful result
 * as a TicketModel in result. The use case callback sends failures to the base class's
 * handleFailure and successes to handleResult, which maps the domain object before setting the
 * LiveData.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.ticket

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.TicketDomain
import com.garlato.navitia.ui.bookticket.domain.interactor.TicketUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import com.garlato.navitia.ui.bookticket.presentation.model.TicketModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toTicketModel

import javax.inject.Inject

class TicketListViewModel @Inject constructor(
    private val nfcRepository: NfcRepository,
    private val ticketUseCase: TicketUseCase,
    private val userRepository: UserRepository
) : BookTicketBaseViewModel() {

    internal val result = MutableLiveData<TicketModel>()

    fun isNfcEnabled() = nfcRepository.isNfcEnabled()

    fun isNfcAgentInstalled() = nfcRepository.isNfcAgentInstalled()

    fun isUserKnown() = userRepository.isKnown()

    fun getUserName() = userRepository.fullName()

    fun loadTicketsFormCard() {
        // The Boolean in Params is passed through unchanged, and TicketUseCase decides what it
        // means.
        ticketUseCase.invoke(TicketUseCase.Params(false)) {
            it.done(::handleFailure, ::handleResult)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        // Detaches owner from result as well as from whatever the base class observes, so a closed
        // screen stops receiving ticket updates.
        result.removeObservers(owner)
    }

    private fun handleResult(ticketDomain: TicketDomain) {
        // Setting value directly must happen on the main thread, so this relies on the use case
        // delivering its callback there.
        result.value = ticketDomain.toTicketModel()
    }
}

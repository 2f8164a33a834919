/*
 * Supplies the NFC welcome screen with repository-backed checks for whether NFC is on and whether
 * the NFC agent is installed, plus an eligibility request. checkEligibility invokes the use case
 * with None; success sets eligibility, and a failure is routed to the base class handleFailure.
 * removeObservers extends the base teardown by unbinding the NFC service.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.interactor.NfcEligibilityUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository
import javax.inject.Inject

class NfcWelcomeViewModel @Inject constructor(
    private val nfcEligibilityUseCase: NfcEligibilityUseCase,
    private val nfcRepository: NfcRepository
) : BookTicketBaseViewModel() {

    /**
     * Internal so the fragment in this module can observe it; it is written only by
     * handleEligibilityResult.
     */
    internal val eligibility = MutableLiveData<Boolean>()

    fun isNfcEnabled() = nfcRepository.isNfcEnabled()
    fun isNfcAgentInstalled() = nfcRepository.isNfcAgentInstalled()

    fun checkEligibility() {
        nfcEligibilityUseCase(None()) { it.done({ handleFailure(it) }, ::handleEligibilityResult) }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        nfcRepository.unbindNfcService()
    }

    private fun handleEligibilityResult(eligibility: Boolean) {
        this.eligibility.value = eligibility
    }
}

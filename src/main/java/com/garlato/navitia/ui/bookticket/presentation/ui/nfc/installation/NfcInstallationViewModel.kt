/*
 * Connects the installation screen to the NFC repository and two use cases, and exposes results as
 * LiveData. install() runs the cardlet installation and posts its Boolean to isInstalled, while
 * failures go through handleFailure. isPersonalized() loads ticket data and posts whether the
 * ticket is personalized and the user is known. removeObservers also unregisters the install
 * broadcast and unbinds the NFC service, so cleanup follows the observer's teardown.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.interactor.NfcCardletInstallationUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.TicketUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import javax.inject.Inject

class NfcInstallationViewModel @Inject constructor(
    private val nfcCardletInstallationUseCase: NfcCardletInstallationUseCase,
    private val nfcRepository: NfcRepository,
    private val ticketUseCase: TicketUseCase,
    private val userRepository: UserRepository
) : BookTicketBaseViewModel() {

    /**
     * Neither LiveData has an initial value, so observers fire only after the first result is set.
     */
    internal val isInstalled: MutableLiveData<Boolean> = MutableLiveData()
    internal val isPersonalized: MutableLiveData<Boolean> = MutableLiveData()

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        isInstalled.removeObservers(owner)
        isPersonalized.removeObservers(owner)
        unregisterInstallBroadcast()
        unbindNfcService()
    }

    fun isNfcEnabled() = nfcRepository.isNfcEnabled()

    fun isNfcAgentInstalled() = nfcRepository.isNfcAgentInstalled()

    fun registerInstallBroadcastParams(listener: InstallListener) {
        nfcRepository.registerInstallBroadcastParams(listener)
    }

    fun install() {
        // done sends a failure to handleFailure and a success value to handleInstallResult.
        nfcCardletInstallationUseCase(None()) { it.done(::handleFailure, ::handleInstallResult) }
    }

    fun isPersonalized() {
        ticketUseCase(TicketUseCase.Params(false)) {
            // A failed ticket load posts false and leaves the NFC service bound.
            if (it.hasFailed()) isPersonalized.value = false
            else {
                // This is true only when the ticket is personalized and the user is known. For
                // example, personalized with an unknown user gives false.
                isPersonalized.value = it.get().personalized && userRepository.isKnown()
                nfcRepository.unbindNfcService()
            }
        }
    }

    private fun handleInstallResult(result: Boolean) {
        isInstalled.value = result
    }

    private fun unregisterInstallBroadcast() {
        nfcRepository.unregisterInstallBroadcast()
    }

    private fun unbindNfcService() {
        nfcRepository.unbindNfcService()
    }
}

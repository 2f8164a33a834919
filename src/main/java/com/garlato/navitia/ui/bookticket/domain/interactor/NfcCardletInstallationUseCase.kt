package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository

import javax.inject.Inject

/**
 * [UseCase] for Nfc wallet service + Nfc cardlet installation
 *
 * @property [nfcRepository] [NfcRepository] implementation
 */
class NfcCardletInstallationUseCase @Inject constructor(private val nfcRepository: NfcRepository) : BaseAsyncUseCase<Boolean, None>() {
    /**
     * Execute the use case calling [NfcRepository.bindNfcService], [NfcRepository.prepareCardletInstallation] and [NfcRepository.installCardlet]
     *
     * @param [params] instance of [None]
     *
     * @return [Result] of [Boolean] describing if Nfc cardlet installation has succeeded
     */
    override suspend fun execute(params: None): Result<Boolean> {
        // check service binding
        val bindServiceResponse = nfcRepository.bindNfcService()

        // Nothing else is attempted without a bound service; no unbind is needed since binding did
        // not succeed.
        if (bindServiceResponse.hasFailed()) {
            return Result.fail(bindServiceResponse.failure())
        }

        // check cardlet installation prerequisites
        val prepareInstallationResponse = nfcRepository.prepareCardletInstallation()

        // Returning here unbinds the service first, like the successful paths below.
        if (prepareInstallationResponse.hasFailed()) {
            nfcRepository.unbindNfcService()
            return Result.fail(prepareInstallationResponse.failure())
        }

        // no installation to perform
        if (!prepareInstallationResponse.get()) {
            // A false prerequisite result means the cardlet needs no installation, which counts as
            // overall success.
            nfcRepository.unbindNfcService()
            return Result.success(true)
        }

        // install cardlet
        val installCardletResponse = nfcRepository.installCardlet()

        // A failed installation unbinds the service before returning, as the other paths do.
        if (installCardletResponse.hasFailed()) {
            nfcRepository.unbindNfcService()
            return Result.fail(installCardletResponse.failure())
        }

        // unbind Nfc service
        nfcRepository.unbindNfcService()

        // The installer's own Boolean is returned, so a completed call may still report false.
        return Result.success(installCardletResponse.get())
    }
}

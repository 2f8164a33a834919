package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository
import javax.inject.Inject

class NfcEligibilityUseCase @Inject constructor(
    private val nfcRepository: NfcRepository
) : BaseAsyncUseCase<Boolean, None>() {

    override suspend fun execute(params: None): Result<Boolean> {
        //Binding is only opened when the nfc agent is installed
        if (nfcRepository.isNfcAgentInstalled()) {
            // Open binding
            val eligibility = nfcRepository.bindNfcService()
            // A failed bind stops here, so the eligibility check never runs without a bound
            // service.
            if (eligibility.hasFailed()) {
                return Result.fail(eligibility.failure())
            }
        }

        //Succeed right away unless the repository asks for the eligibility check
        if (!nfcRepository.shouldCheckEligibility()) {
            return Result.success(true)
        }
        //Check the eligibility
        val eligibility = nfcRepository.checkEligibility()
        // Success only ever carries true; ineligibility arrives as a failure, not as false.
        if (eligibility.hasFailed()) {
            return Result.fail(eligibility.failure())
        }
        return Result.success(true)
    }
}

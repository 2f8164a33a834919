package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.CheckEligibility
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (void) to the user callback
 *
 * @param result (void)
 */
class CheckEligibilityCallback(
    private val params: CheckEligibility.Params
) : (Result<Void>) -> Unit {
    /**
     * The result is forwarded unchanged, so an eligibility failure arrives as a failed result.
     */
    override fun invoke(result: Result<Void>) {
        params.callback.onResult(result)
    }
}

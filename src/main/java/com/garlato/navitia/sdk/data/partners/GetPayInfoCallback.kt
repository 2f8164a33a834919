package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.BillingInfo
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (payment info) to the user callback
 *
 * @param result (payment info)
 */
class GetPayInfoCallback(
    private val params: GetPayInfo.Params
) : (Result<BillingInfo>) -> Unit {
    /**
     * The result is forwarded unchanged; a failed request reaches the user as a failure, not as
     * empty billing info.
     */
    override fun invoke(result: Result<BillingInfo>) {
        params.callback.onResult(result)
    }
}

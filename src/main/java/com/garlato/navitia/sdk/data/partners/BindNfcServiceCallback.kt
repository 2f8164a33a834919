package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.BindNfcService
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (void) to the user callback
 *
 * @param result (void)
 */
class BindNfcServiceCallback(
    private val params: BindNfcService.Params
) : (Result<Void>) -> Unit {
    /**
     * The result is passed straight to the user callback, failures included, with no mapping.
     */
    override fun invoke(result: Result<Void>) {
        params.callback.onResult(result)
    }
}

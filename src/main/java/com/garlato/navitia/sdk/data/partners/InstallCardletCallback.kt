package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.InstallCardlet
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (void) to the user callback
 *
 * @param result (void)
 */
class InstallCardletCallback(
    private val params: InstallCardlet.Params
) : (Result<Void>) -> Unit {
    /**
     * The result is passed straight to the user callback, failures included, with no mapping.
     */
    override fun invoke(result: Result<Void>) {
        params.callback.onResult(result)
    }
}

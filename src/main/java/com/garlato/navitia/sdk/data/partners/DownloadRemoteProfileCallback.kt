package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (void) to the user callback
 *
 * @param result (void)
 */
class DownloadRemoteProfileCallback(
    private val params: DownloadRemoteProfile.Params
) : (Result<Void>) -> Unit {
    /**
     * The result is passed straight to the user callback, failures included, without any
     * conversion.
     */
    override fun invoke(result: Result<Void>) {
        params.callback.onResult(result)
    }
}

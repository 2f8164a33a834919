package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (void) to the user callback
 *
 * @param result (void)
 */
class AuthenticateCallback(
    private val params: Authenticate.Params
) : (Result<Void>) -> Unit {
    /**
     * The result is forwarded as is; a failed authentication reaches the user callback without any
     * change.
     */
    override fun invoke(result: Result<Void>) {
        params.callback.onResult(result)
    }
}

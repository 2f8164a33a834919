package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.account.interactor.Logout
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (void) to the user callback
 *
 * @param result (void)
 */
class LogoutCallback(
    private val params: Logout.Params
) : (Result<Void>) -> Unit {
    /**
     * The result is forwarded as is, so logout failures reach the user callback.
     */
    override fun invoke(result: Result<Void>) {
        params.callback.onResult(result)
    }
}

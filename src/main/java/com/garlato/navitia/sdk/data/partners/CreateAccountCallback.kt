package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (void) to the user callback
 *
 * @param result (void)
 */
class CreateAccountCallback(
    private val params: CreateAccount.Params
) : (Result<Void>) -> Unit {
    /**
     * The result is forwarded as is; account creation errors are never turned into a success.
     */
    override fun invoke(result: Result<Void>) {
        params.callback.onResult(result)
    }
}

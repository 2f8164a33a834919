/*
 * Wraps ResetPassword parameters so a Result<Void> can be delivered by a function call; invoke
 * forwards it unchanged to their callback.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class ResetPasswordResultHandler(private val params: ResetPassword.Params) : (Result<Void>) -> Unit
{
    override fun invoke(result: Result<Void>)
    {
        params.callback.onResult(result)
    }
}

/*
 * Forwards a Result<Void> for a password update, without change, to the callback held by the
 * UpdatePassword parameters it wraps.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class UpdatePasswordResultHandler(private val params: UpdatePassword.Params) : (Result<Void>) -> Unit
{
    override fun invoke(result: Result<Void>)
    {
        params.callback.onResult(result)
    }
}

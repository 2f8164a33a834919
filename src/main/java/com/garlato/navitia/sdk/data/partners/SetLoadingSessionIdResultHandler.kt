/*
 * Lets a Result<Void> for setting the loading session id be passed as a function; each invoke
 * forwards it straight to the parameters' callback.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.SetLoadingSessionId
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class SetLoadingSessionIdResultHandler(private val params: SetLoadingSessionId.Params) : (Result<Void>) -> Unit
{
    override fun invoke(result: Result<Void>)
    {
        params.callback.onResult(result)
    }
}

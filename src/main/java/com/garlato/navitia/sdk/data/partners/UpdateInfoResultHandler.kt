/*
 * Function adapter that relays a Result<Void> for an info update, as received, to the callback
 * inside the UpdateInfo parameters.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class UpdateInfoResultHandler(private val params: UpdateInfo.Params) : (Result<Void>) -> Unit
{
    override fun invoke(result: Result<Void>)
    {
        params.callback.onResult(result)
    }
}

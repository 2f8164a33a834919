package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.PrepareProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (prepare profile) to the user callback
 *
 * @param result (prepare profile)
 */
class PrepareProfileCreationCallback(
    private val params: PrepareProfileCreation.Params
) : (Result<PrepareProfile>) -> Unit {
    /**
     * The result is forwarded unchanged; a failed preparation reaches the user as a failure, not
     * as an empty prepare profile.
     */
    override fun invoke(result: Result<PrepareProfile>) {
        params.callback.onResult(result)
    }
}

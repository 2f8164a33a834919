package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (boolean) to the user callback
 *
 * @param result (boolean)
 */
class CreateProfileCallback(
    private val params: CreateProfile.Params
) : (Result<Boolean>) -> Unit {
    /**
     * The result is forwarded unchanged, so a failure and a false outcome stay distinct for the
     * caller.
     */
    override fun invoke(result: Result<Boolean>) {
        params.callback.onResult(result)
    }
}

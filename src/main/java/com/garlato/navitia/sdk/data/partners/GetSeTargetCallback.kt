package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetSeTarget
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (secure element target) to the user callback
 *
 * @param result (secure element target)
 */
class GetSeTargetCallback(
    private val params: GetSeTarget.Params
) : (Result<Int>) -> Unit {
    /**
     * The result is forwarded as is; the secure element target integer is passed through without
     * being checked.
     */
    override fun invoke(result: Result<Int>) {
        params.callback.onResult(result)
    }
}

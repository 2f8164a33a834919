package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.CardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (card content) to the user callback
 *
 * @param result (card content)
 */
class GetCardContentCallback(
    private val params: GetCardContent.Params
) : (Result<CardContent>) -> Unit {
    /**
     * The result is forwarded unchanged; a failed read reaches the user as a failure rather than
     * as empty card content.
     */
    override fun invoke(result: Result<CardContent>) {
        params.callback.onResult(result)
    }
}

package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.CardInformation
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardInformation
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (card information) to the user callback
 *
 * @param result (card information)
 */
class GetCardInformationCallback(
    private val params: GetCardInformation.Params
) : (Result<CardInformation>) -> Unit {
    /**
     * The result is forwarded unchanged; a failed read reaches the user as a failure rather than
     * as empty card information.
     */
    override fun invoke(result: Result<CardInformation>) {
        params.callback.onResult(result)
    }
}

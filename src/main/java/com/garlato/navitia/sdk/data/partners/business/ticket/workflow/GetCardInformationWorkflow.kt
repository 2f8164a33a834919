/*
 * Declares a suspending call with no parameters that returns CardInformation; the factory builds
 * GetCardInformationCcm for it.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.CardInformation
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface GetCardInformationWorkflow {

    suspend fun execute(): Result<CardInformation>
}

package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Workflow used to bind the service that manages Nfc communication with the card.
 */
interface BindNfcServiceWorkflow {

    /**
     * Bind the service that allows to communicate with the Nfc card.
     */
    suspend fun execute(): Result<Void>
}

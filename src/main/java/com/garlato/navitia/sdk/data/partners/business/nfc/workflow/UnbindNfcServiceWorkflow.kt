package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

/**
 * Workflow used to unbind the service that allows to communicate with the Nfc card.
 */
interface UnbindNfcServiceWorkflow {

    /**
     * Unbind the service that allows to communicate with the Nfc card.
     */
    fun execute()
}

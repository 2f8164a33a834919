package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

/**
 * Workflow that allows to check if the Nfc feature of the mobile is enabled or not.
 */
interface IsNfcEnabledWorkflow {

    /**
     * Check if the Nfc feature of the mobile is enabled or not.
     */
    fun value(): Boolean
}

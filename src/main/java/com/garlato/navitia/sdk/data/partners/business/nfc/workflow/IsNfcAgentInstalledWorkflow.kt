package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

/**
 * Workflow that allows to check if the agent that manages Nfc communication is already installed
 * or not.
 */
interface IsNfcAgentInstalledWorkflow {

    /**
     * Check if the agent that manages Nfc communication is already installed.
     */
    fun value(): Boolean
}

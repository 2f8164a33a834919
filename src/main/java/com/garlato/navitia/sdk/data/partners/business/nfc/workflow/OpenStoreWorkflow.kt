package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

/**
 * Workflow that allows to open/display the app that the user needs to install in his wallet.
 */
interface OpenStoreWorkflow {

    /**
     * Open/display the app that the user needs to install in his wallet.
     */
    fun execute()
}

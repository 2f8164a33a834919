package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

/**
 * Workflow that allows to unregister install broadcast receiver.
 */
interface UnregisterInstallBroadcastWorkflow {

    /**
     * Unregister install broadcast receiver.
     */
    fun execute()
}

package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Workflow that allows to check if the current user and mobile are eligible for NFC communication
 * and wallet installation or not.
 */
interface CheckEligibilityWorkflow {

    /**
     * Check if the current user and mobile are eligible for NFC communication and wallet
     * installation.
     */
    suspend fun execute(): Result<Void>
}

package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Workflow that allows to check if the app is already installed in the user's wallet or not.
 */
interface IsCardletInstalledWorkflow {

    /**
     * Check if the app is already installed in the user's wallet or not.
     */
    suspend fun execute(): Result<Boolean>
}

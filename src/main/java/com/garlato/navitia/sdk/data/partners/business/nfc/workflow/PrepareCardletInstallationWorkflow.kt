package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Workflow that allows to prepare the installation of the app.
 */
interface PrepareCardletInstallationWorkflow {

    /**
     * Prepare the installation of the app.
     */
    suspend fun execute(): Result<Boolean>
}

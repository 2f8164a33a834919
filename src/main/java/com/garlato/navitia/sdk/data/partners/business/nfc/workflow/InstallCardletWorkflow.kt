package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Workflow that allows to install the app on user's wallet.
 */
interface InstallCardletWorkflow {

    /**
     * Install the app on user's wallet.
     */
    suspend fun execute(): Result<Void>
}

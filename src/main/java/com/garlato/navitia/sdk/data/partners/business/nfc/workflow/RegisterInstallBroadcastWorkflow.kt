package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast

/**
 * Workflow that allows to register install broadcast receiver to be informed when the app
 * is installed or not.
 */
interface RegisterInstallBroadcastWorkflow {

    /**
     * Register install broadcast receiver to be informed when the app is installed or not.
     */
    fun execute(params: RegisterInstallBroadcast.Params)
}

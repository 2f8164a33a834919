/*
 * Declares a suspending step that downloads a remote profile; its Result<Void> gives success or
 * failure and no usable value.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface DownloadRemoteProfileWorkflow {

    suspend fun execute(params: DownloadRemoteProfile.Params): Result<Void>
}

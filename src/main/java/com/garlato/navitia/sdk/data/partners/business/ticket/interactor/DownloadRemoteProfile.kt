/*
 * Downloads a remote profile through the ticket workflow for CCM configurations and produces a
 * Void result. The init block injects the workflow factory. execute builds the download workflow
 * for the CCM customer and hands it the Params, which carry the person's identity fields and a
 * card serial number.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import java.util.Date

import javax.inject.Inject

class DownloadRemoteProfile(private val configuration: Configuration) : BaseAsyncUseCase<Void, DownloadRemoteProfile.Params>() {

    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: DownloadRemoteProfile.Params): Result<Void> {

        return when (configuration.name) {
            // The cast relies on a CCM-named configuration being a CcmConfiguration. The
            // workflow's result is returned unchanged.
            Configuration.Name.CCM -> ticketWorkflowFactory.downloadRemoteProfile((configuration as CcmConfiguration).customer).execute(params)
            // Any non-CCM name throws NoConfigurationForUseCaseException carrying this class's
            // name.
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE,
            Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(DownloadRemoteProfile::class.java.name)
        }

    }

    class Params internal constructor(
        internal val customerId: String,
        internal val firstName: String,
        internal val lastName: String,
        internal val birthDate: Date,
        internal val emailAddress: String,
        internal val cardSerialNumber: String
        ) {
        /**
         * Unset until attach is called; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var callback: Callback<Void>

        fun attach(callback: Callback<Void>) {
            this.callback = callback
        }
    }

}

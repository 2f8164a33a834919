/*
 * Runs a CCM-only workflow that takes an Activity and a loading session id and yields a
 * CardProduct. Construction injects the workflow factory. Execute then branches on the
 * configuration name: for CCM it builds the workflow for the CCM customer and passes params
 * through, and for every other name it throws NoConfigurationForUseCaseException carrying this
 * class name.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import android.app.Activity

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.CardProduct
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration.Name.*
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import javax.inject.Inject

class UploadProductIntoSe internal constructor(private val configuration: Configuration) : BaseAsyncUseCase<CardProduct, UploadProductIntoSe.Params>() {

    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        // With a null partnersComponent the factory stays unset, and the CCM branch throws when it
        // reads the factory.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<CardProduct> = when(configuration.name) {
        // The cast throws ClassCastException if a CCM-named configuration is not a
        // CcmConfiguration.
        CCM -> ticketWorkflowFactory.uploadProductIntoSe((configuration as CcmConfiguration).customer).execute(params)
        HERMAAS -> throw NoConfigurationForUseCaseException(UploadProductIntoSe::class.java.name)
        MON_COMPTE -> throw NoConfigurationForUseCaseException(UploadProductIntoSe::class.java.name)
        NFC_LIB -> throw NoConfigurationForUseCaseException(UploadProductIntoSe::class.java.name)
        HOFUND -> throw NoConfigurationForUseCaseException(UploadProductIntoSe::class.java.name)
    }

    /**
     * Params holds the Activity reference and the session id exactly as given; neither is checked
     * here.
     */
    class Params(internal val activity: Activity, internal val loadingSessionId: String) {
        /**
         * This property is lateinit and has no private setter, so code in this module may assign
         * it directly. Reading it before any assignment throws.
         */
        internal lateinit var callback: Callback<CardProduct>

        fun attach(callback: Callback<CardProduct>) {
            this.callback = callback
        }
    }
}

/*
 * Fetches the details of one product asynchronously, and only for CCM configurations. The
 * constructor pulls a BookWorkflowFactory from the partners component. execute then branches on
 * the configuration name and hands the Params to the CCM offer-details workflow, returning its
 * Result<Product>. Every other name throws NoConfigurationForUseCaseException rather than
 * returning a failed Result.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import javax.inject.Inject

class OfferDetails(private val configuration: Configuration) : BaseAsyncUseCase<Product, OfferDetails.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // When partnersComponent is null, the safe call skips injection and bookWorkflowFactory
        // stays unset, so the CCM branch of execute throws UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<Product> {
        return when (configuration.name) {
            // The cast requires that a CCM name always comes with a CcmConfiguration; any other
            // subtype throws ClassCastException here.
            Configuration.Name.CCM -> bookWorkflowFactory.offerDetails((configuration as CcmConfiguration).customer)
                    .execute(params)
            Configuration.Name.HERMAAS -> throw NoConfigurationForUseCaseException(OfferDetails::class.java.name)
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(OfferDetails::class.java.name)
            Configuration.Name.HOFUND -> throw NoConfigurationForUseCaseException(OfferDetails::class.java.name)
            Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(OfferDetails::class.java.name)
        }
    }

    class Params(internal val productId: String) {
        /**
         * Only attach can assign this, and reading it before attach throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var callback: Callback<Product>
            private set

        fun attach(callback: Callback<Product>) {
            this.callback = callback
        }
    }
}

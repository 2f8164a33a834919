/*
 * Fetches a list of Products through a book workflow for two configurations, CCM and HERMAAS. The
 * configuration name picks which concrete configuration class to cast to. That customer then goes
 * to BookWorkflowFactory.getOffers, and the resulting workflow runs with the params. The other
 * three names throw NoConfigurationForUseCaseException. The factory comes from field injection in
 * init, and the callback comes from Params.attach.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import javax.inject.Inject

class GetOffers(private val configuration: Configuration) : BaseAsyncUseCase<List<Product>, GetOffers.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * Every argument has a default: userId is "0" and both flags are false. So Params() with no
     * arguments is a valid request.
     */
    class Params(
        internal val userId: String = "0",
        internal val inAdaptedToCard: Boolean = false,
        internal val forceLoad: Boolean = false
    ) {
        internal lateinit var callback: Callback<List<Product>>
            private set

        fun attach(callback: Callback<List<Product>>) {
            this.callback = callback
        }
    }

    override suspend fun execute(params: Params) = when (configuration.name) {
        Configuration.Name.CCM -> {
            // If the name is CCM but the object is not a CcmConfiguration, the cast throws
            // ClassCastException.
            bookWorkflowFactory.getOffers((configuration as CcmConfiguration).customer)
                .execute(params)
        }
        Configuration.Name.HERMAAS -> {
            // The named argument binds the factory's hermaasCustomer parameter, while the CCM
            // branch passes its customer positionally.
            bookWorkflowFactory.getOffers(hermaasCustomer = (configuration as HermaasConfiguration).customer)
                .execute(params)
        }
        Configuration.Name.NFC_LIB,
        Configuration.Name.HOFUND,
        Configuration.Name.MON_COMPTE -> {
            throw NoConfigurationForUseCaseException(this.javaClass.name)
        }
    }
}

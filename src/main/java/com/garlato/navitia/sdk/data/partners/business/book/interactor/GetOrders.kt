/*
 * Retrieves Orders through a book workflow, and only the HERMAAS configuration supports it.
 * execute casts the configuration to HermaasConfiguration, gets a getOrders workflow for its
 * customer, and runs it with the params. Every other name throws
 * NoConfigurationForUseCaseException. The query shape comes from whichever Params constructor was
 * used, and a callback must be attached first.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.Order
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import javax.inject.Inject

class GetOrders(private val configuration: Configuration) : BaseAsyncUseCase<List<Order>, GetOrders.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * Every constructor assigns all four vals, and any field a form does not use is set to null or
     * false. The no-argument form has no filter, the two-string form sets a departure-date range,
     * and the Int forms set an order id. localData is true only through the last constructor
     * called with true.
     */
    class Params {
        internal val minDepartureDate: String?
        internal val maxDepartureDate: String?
        internal val orderId: Int?
        internal val localData: Boolean

        internal lateinit var callback: Callback<List<Order>>
            private set

        constructor() {
            minDepartureDate = null
            maxDepartureDate = null
            orderId = null
            localData = false
        }

        /**
         * The dates stay strings and are not parsed or compared here, so a minimum later than the
         * maximum is passed on unchanged.
         */
        constructor(minDepartureDate: String, maxDepartureDate: String) {
            this.minDepartureDate = minDepartureDate
            this.maxDepartureDate = maxDepartureDate
            orderId = null
            localData = false
        }

        constructor(orderId: Int) {
            minDepartureDate = null
            maxDepartureDate = null
            this.orderId = orderId
            localData = false
        }

        constructor(orderId: Int, localData: Boolean) {
            minDepartureDate = null
            maxDepartureDate = null
            this.orderId = orderId
            this.localData = localData
        }

        fun attach(callback: Callback<List<Order>>) {
            this.callback = callback
        }
    }

    override suspend fun execute(params: Params) = when (configuration.name) {
        Configuration.Name.HERMAAS -> {
            // If the name is HERMAAS but the object is not a HermaasConfiguration, the cast throws
            // ClassCastException.
            bookWorkflowFactory.getOrders((configuration as HermaasConfiguration).customer)
                .execute(params)
        }
        Configuration.Name.NFC_LIB,
        Configuration.Name.HOFUND,
        Configuration.Name.CCM,
        Configuration.Name.MON_COMPTE -> {
            // Because this when is an expression with no else branch, a new Configuration.Name
            // entry must be listed here before the code compiles.
            throw NoConfigurationForUseCaseException(this.javaClass.name)
        }
    }
}

/*
 * Adds a product to the partner cart asynchronously. The configuration's name picks a CCM or
 * HERMAAS book workflow, which runs with the caller's Params and returns the product list as a
 * Result. The workflow factory is injected at construction, and attach() must be called on Params
 * before execute runs. Every other configuration name throws.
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
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import java.util.Date
import javax.inject.Inject

class AddToCart(private val configuration: Configuration) : BaseAsyncUseCase<List<Product>, AddToCart.Params>() {
    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // With a null component nothing is injected, and the first use of bookWorkflowFactory
        // throws UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<List<Product>> {
        return when (configuration.name) {
            // Each cast assumes the name matches the configuration subclass; a CCM-named
            // configuration of another class throws ClassCastException.
            Configuration.Name.CCM -> bookWorkflowFactory.addToCart((configuration as CcmConfiguration).customer).execute(params)
            Configuration.Name.HERMAAS -> bookWorkflowFactory.addToCart(hermaasCustomer = (configuration as HermaasConfiguration).customer).execute(params)

            Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE, Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(AddToCart::class.java.name)
        }
    }

    class Params {
        internal lateinit var callback: Callback<List<Product>>
            private set
        /**
         * The constructor decides which fields are set: Params("p", 2) stores 2 in quantityToAdd
         * and nulls quantityId and startDate, while Params("p") nulls all three.
         */
        internal val productId: String
        internal val quantityToAdd: Int?
        internal val quantityId: Int?
        internal val startDate: Date?

        constructor(productId: String, quantityToAdd: Int) {
            this.productId = productId
            this.quantityToAdd = quantityToAdd
            this.quantityId = null
            this.startDate = null

        }

        constructor(productId: String, quantityId: Int? = null, startDate: Date? = null) {
            this.productId = productId
            this.quantityToAdd = null
            this.quantityId = quantityId
            this.startDate = startDate
        }

        fun attach(callback: Callback<List<Product>>) {
            this.callback = callback
        }
    }
}

/*
 * Removes a product, or some units of it, from the cart asynchronously and returns a Result
 * holding a list of products. The constructor injects the BookWorkflowFactory. execute picks the
 * CCM or Hermaas remove-from-cart workflow by configuration name and forwards the Params, while
 * the remaining names throw NoConfigurationForUseCaseException. Params offers two constructors: a
 * string id with a quantity, or a numeric id alone.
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
import javax.inject.Inject

class RemoveFromCart(private val configuration: Configuration) :
        BaseAsyncUseCase<List<Product>, RemoveFromCart.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * CCM passes its customer positionally and Hermaas passes it as the named hermaasCustomer
     * argument. Each cast must match the configuration's actual class.
     */
    override suspend fun execute(params: Params): Result<List<Product>> = when (configuration.name) {
        Configuration.Name.CCM -> bookWorkflowFactory.removeFromCart((configuration as CcmConfiguration).customer)
                .execute(params)
        Configuration.Name.HERMAAS -> bookWorkflowFactory.removeFromCart(hermaasCustomer = (configuration as HermaasConfiguration).customer)
                .execute(params)
        Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(RemoveFromCart::class.java.name)
        Configuration.Name.HOFUND -> throw NoConfigurationForUseCaseException(RemoveFromCart::class.java.name)
        Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(RemoveFromCart::class.java.name)
    }

    class Params {
        internal val productId: String
        internal val quantityToRemove: Int
        /**
         * Only attach can set this, and it must be attached before the workflow reads it.
         */
        internal lateinit var callback: Callback<List<Product>>
            private set

        constructor(productId: String, quantityToRemove: Int) {
            this.productId = productId
            this.quantityToRemove = quantityToRemove
        }

        /**
         * Converts the numeric id to its string form and fixes quantityToRemove at -1. For
         * example, Params(42) gives productId "42" and quantityToRemove -1.
         */
        constructor(productId: Int) {
            this.productId = productId.toString()
            this.quantityToRemove = -1
        }

        fun attach(callback: Callback<List<Product>>) {
            this.callback = callback
        }
    }
}

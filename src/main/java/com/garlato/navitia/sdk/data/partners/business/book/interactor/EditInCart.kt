/*
 * Forwards a cart-item edit (item id plus optional new quantity and start date) to a book
 * workflow, but only under the CCM configuration. In that case execute casts the configuration to
 * CcmConfiguration, asks the injected BookWorkflowFactory for an editInCart workflow bound to that
 * customer, and runs it with the params. Every other configuration name throws
 * NoConfigurationForUseCaseException. Injection in init and a callback attached to Params must
 * both happen before execute runs.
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
import java.util.Date
import javax.inject.Inject

class EditInCart(private val configuration: Configuration) : BaseAsyncUseCase<List<Product>, EditInCart.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // If partnersComponent is null, nothing is injected and bookWorkflowFactory stays unset,
        // so the first access in execute throws UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    /**
     * Both newQuantity and startDate are nullable, so a caller can pass null for either one.
     */
    class Params(internal val id: String, internal val newQuantity: Int?, internal val startDate: Date?) {
        internal lateinit var callback: Callback<List<Product>>
            private set

        fun attach(callback: Callback<List<Product>>) {
            this.callback = callback
        }
    }

    override suspend fun execute(params: Params) = when (configuration.name) {
        Configuration.Name.CCM -> {
            bookWorkflowFactory.editInCart((configuration as CcmConfiguration).customer)
                .execute(params)
        }
        Configuration.Name.NFC_LIB,
        Configuration.Name.HOFUND,
        Configuration.Name.HERMAAS,
        Configuration.Name.MON_COMPTE -> {
            throw NoConfigurationForUseCaseException(this.javaClass.name)
        }
    }

}

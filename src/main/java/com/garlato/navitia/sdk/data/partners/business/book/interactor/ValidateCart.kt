/*
 * Validates the cart through a workflow picked by the configuration's name and returns that
 * workflow's Result holding the CartItem list. CCM and HERMAAS each cast the configuration to
 * their own type and pass its customer to BookWorkflowFactory.validateCart. The other names throw
 * NoConfigurationForUseCaseException instead of returning a failed Result. The factory is injected
 * at construction from Partners.partnersComponent. The nested Params class is not the use case's
 * parameter type, which is None; it only holds a callback set through attach.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import javax.inject.Inject

class ValidateCart(private val configuration: Configuration) : BaseAsyncUseCase<List<CartItem>, None>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // With a null component the factory stays uninitialized and execute throws on first
        // access.
        Partners.partnersComponent?.inject(this)
    }

    /**
     * Validate cart
     *
     * @param params [None]
     *
     * @return [Result] holding the list of [CartItem]
     *
     */
    override suspend fun execute(params: None): Result<List<CartItem>> {

        return when (configuration.name) {
            Configuration.Name.CCM -> bookWorkflowFactory.validateCart((configuration as CcmConfiguration).customer).execute()
            // The named argument routes the Hermaas customer to its own parameter of validateCart,
            // where the CCM branch passes its customer positionally.
            Configuration.Name.HERMAAS -> bookWorkflowFactory.validateCart(hermaasCustomer = (configuration as HermaasConfiguration).customer).execute()
            // These names throw synchronously out of the suspend call, so callers must catch the
            // exception rather than inspect the Result.
            Configuration.Name.HOFUND -> throw NoConfigurationForUseCaseException(ValidateCart::class.java.name)
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(ValidateCart::class.java.name)
            Configuration.Name.NFC_LIB-> throw NoConfigurationForUseCaseException(ValidateCart::class.java.name)
        }
    }

    /**
     * Validate cart params
     *
     * @param callback [Callback]
     *
     * Callback:<List of[CartItem] > - : [Success] - [Failure]
     *
     */
    class Params {
        /**
         * Reading callback before attach has been called throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var callback: Callback<List<CartItem>>
        fun attach(callback: Callback<List<CartItem>>) {
            this.callback = callback
        }
    }
}

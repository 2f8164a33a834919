/*
 * Runs a purchase asynchronously for CCM or Hermaas configurations and yields a
 * Result<Purchasing>. After init injects the BookWorkflowFactory, execute builds the matching
 * purchase workflow from the configuration's customer and passes it the whole Params. MON_COMPTE,
 * HOFUND and NFC_LIB throw NoConfigurationForUseCaseException. Params carries the buyer's
 * civility, names, contact, billing address, a save-billing flag and optional cart items.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import javax.inject.Inject

class Purchase(private val configuration: Configuration) : BaseAsyncUseCase<Purchasing, Purchase.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * Each branch casts to the subtype that matches the name. A configuration whose name and class
     * disagree therefore fails with ClassCastException before any workflow runs.
     */
    override suspend fun execute(params: Params): Result<Purchasing> = when (configuration.name) {
        Configuration.Name.CCM -> bookWorkflowFactory.purchase((configuration as CcmConfiguration).customer)
                .execute(params)
        Configuration.Name.HERMAAS -> bookWorkflowFactory.purchase(hermaasCustomer = (configuration as HermaasConfiguration).customer)
                .execute(params)
        Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(Purchase::class.java.name)
        Configuration.Name.HOFUND -> throw NoConfigurationForUseCaseException(Purchase::class.java.name)
        Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(Purchase::class.java.name)
    }

    /**
     * Every field except cartItems is required and non-null; cartItems defaults to null when the
     * caller omits it.
     */
    class Params(internal val civility: Civility,
                 internal val firstName: String,
                 internal val lastName: String,
                 internal val emailOrJourney: String,
                 internal val roadNumber: String,
                 internal val bisTer : String,
                 internal val roadType: String,
                 internal val roadName: String,
                 internal val addressPrecision: String,
                 internal val postalCode: String,
                 internal val city: String,
                 internal val saveBillingInfo: Boolean,
                 internal val cartItems: List<CartItem>? = null) {
        /**
         * Unlike the callbacks in OfferDetails and RemoveFromCart, this setter is not private, so
         * internal code can assign it without attach. Reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var callback: Callback<Purchasing>

        fun attach(callback: Callback<Purchasing>) {
            this.callback = callback
        }
    }
}

/*
 * Picks the workflow implementation for a booking operation from the customer passed in, building
 * a new workflow object on each call and handing it the injected sources it needs. Two selection
 * styles coexist. Methods taking a non-null CCM Customer use an exhaustive when with no fallback,
 * so coverage is checked at compile time. Methods taking optional customers compare ccmCustomer
 * with ILEVIA and otherwise throw NoWorkflowForCustomerException at run time. Callers then run the
 * returned workflow themselves, and the factory keeps no state besides its constructor
 * dependencies.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import android.content.Context
import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.AddToCartCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.BindBookServiceCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.BookServiceIsBoundCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.CartCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.CartTotalPriceCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.CartTotalVatCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.DropCartCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.EditInCartCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.GetOffersCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.GetPayInfoCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.HasOffersTimedOutWorkCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.OfferDetailsCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.PaymentBaseUrlCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.PurchaseCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.RemoveFromCartCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.ResetShopDataCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.UnbindBookServiceCcm
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia.ValidateCartCcm
import com.garlato.navitia.sdk.data.partners.core.NoWorkflowForCustomerException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration.Customer
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration.Customer.ILEVIA
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration.Customer as HermaasCustomer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One factory instance serves the injection graph, so every CCM workflow it builds receives the
 * same ccmBookSource object and shares whatever that source holds. GetOffersCcm additionally
 * receives monCompteAccountSource.
 */
@Singleton
class BookWorkflowFactory @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val hermaasBookSource: HermaasBookSource,
    private val hofundAccountSource: HofundAccountSource,
    private val monCompteAccountSource: MonCompteAccountSource,
    private val ccmBookSource: CcmBookSource
) {
    /**
     * Both parameters default to null, so a call that leaves ccmCustomer null falls to the else
     * branch and throws NoWorkflowForCustomerException. Only ccmCustomer == ILEVIA yields
     * AddToCartCcm.
     */
    fun addToCart(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): AddToCartWorkflow {
        return when {
            ccmCustomer == ILEVIA -> AddToCartCcm(ccmBookSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * The when has no else branch, so it compiles only while ILEVIA covers every Customer value.
     * Adding a Customer value makes this and the other exhaustive whens fail to compile until each
     * gets a branch, instead of failing at run time.
     */
    fun bindBookService(ccmCustomer: Customer): BindBookServiceWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> BindBookServiceCcm(ccmBookSource)
        }
    }

    fun bookServiceIsBound(ccmCustomer: Customer): BookServiceIsBoundWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> BookServiceIsBoundCcm(ccmBookSource)
        }
    }

    /**
     * Uses the same nullable selection as addToCart: ILEVIA gets CartCcm over the shared
     * ccmBookSource, and anything else, null included, throws.
     */
    fun cart(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): CartWorkflow {
        return when {
            ccmCustomer == ILEVIA -> CartCcm(ccmBookSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * CartTotalPriceCcm is built with no arguments, so unlike most CCM workflows it receives no
     * source from this factory.
     */
    fun cartTotalPrice(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): CartTotalPriceWorkflow {
        return when {
            ccmCustomer == ILEVIA -> CartTotalPriceCcm()
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Like the total price workflow, the VAT workflow is constructed without any source.
     */
    fun cartTotalVat(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): CartTotalVatWorkflow {
        return when {
            ccmCustomer == ILEVIA -> CartTotalVatCcm()
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * A null or non-ILEVIA ccmCustomer throws NoWorkflowForCustomerException before any cart is
     * dropped.
     */
    fun dropCart(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): DropCartWorkflow {
        return when {
            ccmCustomer == ILEVIA -> DropCartCcm(ccmBookSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * The parameter is non-nullable and the when is exhaustive, so this method has no exception
     * path.
     */
    fun editInCart(ccmCustomer: Customer): EditInCartWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> EditInCartCcm(ccmBookSource)
        }
    }

    /**
     * This is the only selection that passes two sources: the CCM book source plus
     * monCompteAccountSource.
     */
    fun getOffers(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): GetOffersWorkflow {
        return when {
            ccmCustomer == ILEVIA -> GetOffersCcm(ccmBookSource, monCompteAccountSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }

    fun getOrders(hermaasCustomer: HermaasCustomer): GetOrdersWorkflow {
        return when (hermaasCustomer) {
            else -> throw NoWorkflowForCustomerException()
        }
    }

    fun getPayInfo(ccmCustomer: Customer): GetPayInfoWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> GetPayInfoCcm(ccmBookSource)
        }
    }

    fun getTicketPrices(hermaasCustomer: HermaasCustomer): GetTicketPricesWorkflow {
        return when (hermaasCustomer) {
            else -> throw NoWorkflowForCustomerException()
        }
    }

    fun hasOffersTimedOut(ccmCustomer: Customer): HasOffersTimedOutWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> HasOffersTimedOutWorkCcm(ccmBookSource)
        }
    }

    fun offerDetails(ccmCustomer: Customer): OfferDetailsWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> OfferDetailsCcm(ccmBookSource)
        }
    }

    /**
     * Throws for a null or non-ILEVIA ccmCustomer, so callers must know the CCM customer before
     * asking for the payment base URL workflow.
     */
    fun paymentBaseUrl(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): PaymentBaseUrlWorkflow {
        return when {
            ccmCustomer == ILEVIA -> PaymentBaseUrlCcm(ccmBookSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Follows the same ILEVIA-or-throw rule. PurchaseCcm is only constructed here, so nothing is
     * purchased until the caller runs it.
     */
    fun purchase(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): PurchaseWorkflow {
        return when {
            ccmCustomer == ILEVIA -> PurchaseCcm(ccmBookSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }

    fun removeFromCart(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): RemoveFromCartWorkflow {
        return when {
            ccmCustomer == ILEVIA -> RemoveFromCartCcm(ccmBookSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Exhaustive on Customer like bindBookService, returning ResetShopDataCcm over the shared book
     * source.
     */
    fun resetShopData(ccmCustomer: Customer): ResetShopDataWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> ResetShopDataCcm(ccmBookSource)
        }
    }

    fun unbindBookService(ccmCustomer: Customer): UnbindBookServiceWorkflow {
        return when (ccmCustomer) {
            ILEVIA -> UnbindBookServiceCcm(ccmBookSource)
        }
    }

    /**
     * The last nullable selector: ILEVIA gives ValidateCartCcm, and any other input, null
     * included, throws NoWorkflowForCustomerException.
     */
    fun validateCart(ccmCustomer: Customer? = null, hermaasCustomer: HermaasCustomer? = null): ValidateCartWorkflow {
        return when {
            ccmCustomer == ILEVIA -> ValidateCartCcm(ccmBookSource)
            else -> throw NoWorkflowForCustomerException()
        }
    }
}

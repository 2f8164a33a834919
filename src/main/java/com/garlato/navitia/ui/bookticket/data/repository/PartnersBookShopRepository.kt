/*
 * Wraps the Partners SDK's callback-based shop and cart interactors as suspend functions that
 * return Result values for the book-ticket domain. Each operation builds an interactor Params
 * object, attaches the callback that awaitCallback supplies, and invokes the matching Partners
 * call. It then either turns SDK ReturnCodes into UI failures (network, CCM, shop loading) or
 * converts the returned products into domain objects. Behaviour depends on BookTicketUI's
 * configurationType: "ilevia" gets user-scoped offers, quantity keys, start dates, timeout checks
 * and a full shop reset, while other configurations use defaults. Cart operations update the
 * BookShopItemDomain passed in and return that same instance.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ValidateCart
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.exception.CcmAddSubscriptionToCartFailure
import com.garlato.navitia.ui.bookticket.core.exception.CcmAddTicketToCartFailure
import com.garlato.navitia.ui.bookticket.core.exception.CcmSvdFailure
import com.garlato.navitia.ui.bookticket.core.exception.LoadShopFailure
import com.garlato.navitia.ui.bookticket.core.exception.NetworkFailure
import com.garlato.navitia.ui.bookticket.core.exception.ParametersFailure
import com.garlato.navitia.ui.bookticket.data.toBookProductDomain
import com.garlato.navitia.ui.bookticket.data.toBookShopItemDomains
import com.garlato.navitia.ui.bookticket.domain.BookProductDomain
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import java.util.Date
import javax.inject.Inject

/**
 * Declares no fields; all state lives in the Partners, DataManager and BookTicketUI singletons
 * that each method reads through getInstance or instance.
 */
class PartnersBookShopRepository @Inject constructor() : BookShopRepository {

    /**
     * Because && short-circuits, non-ilevia configurations return false without asking Partners at
     * all.
     */
    override fun hasOffersTimedOut(): Boolean {
        // the offers timeout only applies to the "ilevia" configuration
        return BookTicketUI.getInstance().configurationType == "ilevia" && Partners.getInstance().hasOffersTimedOut()
    }

    override fun paymentUrl(): String {
        return Partners.getInstance().paymentBaseUrl()
    }

    /**
     * The ilevia configuration clears all shop data through resetShopData, while the others only
     * drop the cart.
     */
    override fun reset() {
        if (BookTicketUI.getInstance().configurationType == "ilevia") {
            Partners.getInstance().resetShopData()
        } else {
            Partners.getInstance().dropCart()
        }
    }

    /**
     * Succeeds with true only when the SDK returns a non-empty list of cart items, so an empty
     * cart gives success(false) rather than a failure. NO_NETWORK and SERVER_ERROR both become
     * NetworkFailure, and any other failure is passed on unchanged.
     */
    override suspend fun validateCart(): Result<Boolean> {
        val params = ValidateCart.Params()
        // The callback is attached before validateCart runs so the SDK has somewhere to report;
        // awaitCallback suspends until that callback delivers a result.
        val result = awaitCallback<List<CartItem>> { callback ->
            params.attach(callback)
            Partners.getInstance().validateCart(params)
        }

        return when {
            result.hasFailed() -> {
                when (result.failure().code) {
                    ReturnCode.NO_NETWORK,
                    ReturnCode.SERVER_ERROR -> {
                        Result.fail(NetworkFailure())
                    }
                    else -> {
                        Result.fail(result.failure())
                    }
                }
            }
            else -> Result.success(result.get().isNotEmpty())
        }
    }

    /**
     * Membership items always go to the network. Other types are served from the product cache
     * when possible and fall back to an OfferDetails request otherwise.
     */
    override suspend fun getOfferDetail(entity: BookShopItemDomain): Result<BookProductDomain> {
        var product: Product? = null
        if (entity.type != Product.TypeTicket.MEMBERSHIP) {
            // The cache may return null. The safe-call check on the next line therefore rejects
            // both a missing product and a cached product that has no typeConfiguration, and both
            // cases fall through to the network request.
            product = DataManager.instance.productCache.get(entity.id)
            // we have found a product and it has a typeconfiguration
            if (product?.typeConfiguration != null) {
                return Result.success(product.toBookProductDomain())
            }
        }

        // fallback
        val params = OfferDetails.Params(entity.id)
        val result = awaitCallback<Product> { callback ->
            params.attach(callback)
            Partners.getInstance().offerDetails(params)
        }

        return when {
            result.hasFailed() -> {
                when (result.failure().code) {
                    ReturnCode.NO_NETWORK,
                    ReturnCode.SERVER_ERROR -> {
                        Result.fail(NetworkFailure())
                    }
                    else -> {
                        Result.fail(result.failure())
                    }
                }
            }
            else -> Result.success(result.get().toBookProductDomain())
        }
    }

    /**
     * Outside the ilevia configuration, all three arguments are ignored and default Params are
     * sent. Unlike the cart methods, any failure other than a network one is replaced by
     * LoadShopFailure rather than passed through.
     */
    override suspend fun getOffers(
        portalTechnicalId: String,
        inAdaptedToCard: Boolean,
        forceLoad: Boolean
    ): Result<List<BookShopItemDomain>> {
        val params = if (BookTicketUI.getInstance().configurationType == "ilevia") {
            GetOffers.Params(
                userId = portalTechnicalId,
                inAdaptedToCard = inAdaptedToCard,
                forceLoad = forceLoad
            )
        } else {
            GetOffers.Params()
        }

        val result = awaitCallback<List<Product>> { callback ->
            params.attach(callback)
            Partners.getInstance().getOffers(params)
        }

        return when {
            result.hasFailed() -> {
                when (result.failure().code) {
                    ReturnCode.NO_NETWORK,
                    ReturnCode.SERVER_ERROR -> {
                        Result.fail(NetworkFailure())
                    }
                    else -> {
                        Result.fail(LoadShopFailure())
                    }
                }
            }
            else -> Result.success(result.get().toBookShopItemDomains())
        }
    }

    override suspend fun addToCart(
        entity: BookShopItemDomain,
        quantity: Int?,
        date: Date?
    ): Result<BookShopItemDomain> {

        // At least one of quantity or date is required, so with both null this fails before any
        // SDK call.
        if ((quantity == null) && (date == null)) {
            return Result.fail(ParametersFailure())
        }
        // For ilevia, the quantity value is turned into a quantity key through DataManager, and
        // quantityId stays null when only a date is given. Other configurations send no date and
        // add 1 when quantity is null.
        val params = if (BookTicketUI.getInstance().configurationType == "ilevia") {
            AddToCart.Params(
                productId = entity.id,
                quantityId = quantity?.let {
                    DataManager.instance.getProductQuantityKeyFromValue(
                        entity.id,
                        quantity
                    )
                },
                startDate = date
            )
        } else {
            AddToCart.Params(
                productId = entity.id,
                quantityToAdd = quantity ?: 1
            )
        }
        val result = awaitCallback<List<Product>> { callback ->
            params.attach(callback)
            Partners.getInstance().addToCart(params)
        }

        return when {
            result.hasFailed() -> {
                when (result.failure().code) {
                    ReturnCode.NO_NETWORK,
                    ReturnCode.SERVER_ERROR -> {
                        Result.fail(NetworkFailure())
                    }
                    // The cart-add CCM code is split by product type; an UNKNOWN type passes the
                    // raw SDK failure on.
                    ReturnCode.CCM_ADD_TO_CART -> {
                        when (entity.type) {
                            Product.TypeTicket.TICKET -> {
                                Result.fail(CcmAddTicketToCartFailure())
                            }
                            Product.TypeTicket.MEMBERSHIP -> {
                                Result.fail(CcmAddSubscriptionToCartFailure())
                            }
                            Product.TypeTicket.UNKNOWN -> {
                                Result.fail(result.failure())
                            }
                        }
                    }
                    // Both SVD return codes collapse into the same CcmSvdFailure.
                    ReturnCode.CCM_SVD_RELOAD,
                    ReturnCode.CCM_SVD_NOT_RESPONDING -> {
                        Result.fail(CcmSvdFailure())
                    }
                    else -> {
                        Result.fail(result.failure())
                    }
                }
            }
            else -> {
                // The guard at the top means quantity is non-null whenever date is null, so the !!
                // cannot throw here. The quantity is added to what is already in the cart: with 1
                // in the cart and quantity 2, the quantity becomes 3 and subTotal becomes price *
                // 3.
                if (date == null) {
                    entity.quantity += quantity!!
                    entity.subTotal = entity.price * entity.quantity
                    Result.success(entity)
                } else {
                    // products with a date configuration are added one at a time
                    val newProduct = result.get()?.firstOrNull {
                        it.codeProduct.toString() == entity.id
                    }
                    // A dated product is fixed at quantity 1 and max 1 with subTotal equal to
                    // price. Missing validity dates become empty strings, and a missing
                    // typeConfiguration becomes NO_CONFIGURATION.
                    newProduct?.let {
                        entity.quantity = 1
                        entity.maxQuantity = 1
                        entity.userChoiceValidityStartDate = newProduct.userChoiceValidityStartDate ?: ""
                        entity.userChoiceValidityEndDate = newProduct.userChoiceValidityEndDate ?: ""
                        entity.typeConfiguration = newProduct.typeConfiguration ?: Product.TypeConfiguration.NO_CONFIGURATION
                        entity.subTotal = entity.price

                        Result.success(entity)
                    } ?: kotlin.run {
                        DebugTracer.error("Can't find product from ticket ${entity.id}")
                        // Reached on a successful call whose product list lacks the item, so a
                        // shop failure is returned.
                        Result.fail(LoadShopFailure())
                    }
                }
            }
        }
    }

    /**
     * Uses the same EditInCart Params in every configuration and passes quantity and date through
     * unchanged. It rejects the call only when both are null.
     */
    override suspend fun editFromCart(
        entity: BookShopItemDomain,
        quantity: Int?,
        date: Date?
    ): Result<BookShopItemDomain> {
        if ((quantity == null) && (date == null)) {
            return Result.fail(ParametersFailure())
        }
        val tId = entity.id

        val params = EditInCart.Params(tId, quantity, date)
        val result =
            awaitCallback<List<Product>> { callback ->
                params.attach(callback)
                Partners.getInstance().editInCart(params)
            }
        return when {
            result.hasFailed() -> {
                when (result.failure().code) {
                    ReturnCode.NO_NETWORK,
                    ReturnCode.SERVER_ERROR -> {
                        Result.fail(NetworkFailure())
                    }
                    ReturnCode.CCM_SVD_RELOAD,
                    ReturnCode.CCM_SVD_NOT_RESPONDING -> {
                        Result.fail(CcmSvdFailure())
                    }
                    else -> {
                        Result.fail(result.failure())
                    }
                }
            }
            else -> {
                // Unlike addToCart, the quantity replaces the cart amount instead of being added:
                // editing to 3 gives quantity 3 and subTotal price * 3, whatever was there before.
                if (date == null) {
                    entity.quantity = quantity!!
                    entity.subTotal = entity.price * entity.quantity
                    Result.success(entity)
                } else {
                    // The dated-product branch matches and rewrites the entity exactly as
                    // addToCart does.
                    val newProduct = result.get()?.firstOrNull {
                        it.codeProduct.toString() == entity.id
                    }
                    newProduct?.let {
                        entity.quantity = 1
                        entity.maxQuantity = 1
                        entity.userChoiceValidityStartDate = newProduct.userChoiceValidityStartDate ?: ""
                        entity.userChoiceValidityEndDate = newProduct.userChoiceValidityEndDate ?: ""
                        entity.typeConfiguration = newProduct.typeConfiguration ?: Product.TypeConfiguration.NO_CONFIGURATION
                        entity.subTotal = entity.price

                        Result.success(entity)
                    } ?: kotlin.run {
                        // A successful call whose product list lacks the item is still reported as
                        // LoadShopFailure.
                        DebugTracer.error("Can't find product from ticket ${entity.id}")
                        Result.fail(LoadShopFailure())
                    }
                }
            }
        }
    }

    /**
     * Takes a required quantity, so there is no parameter guard and no configuration branching
     * before the SDK call.
     */
    override suspend fun removeFromCart(
        entity: BookShopItemDomain,
        quantity: Int
    ): Result<BookShopItemDomain> {

        val params = RemoveFromCart.Params(entity.id, quantity)
        val result = awaitCallback<List<Product>> { callback ->
            params.attach(callback)
            Partners.getInstance().removeFromCart(params)
        }
        return when {
            result.hasFailed() -> {
                when (result.failure().code) {
                    ReturnCode.NO_NETWORK,
                    ReturnCode.SERVER_ERROR -> {
                        Result.fail(NetworkFailure())
                    }
                    ReturnCode.CCM_SVD_RELOAD,
                    ReturnCode.CCM_SVD_NOT_RESPONDING -> {
                        Result.fail(CcmSvdFailure())
                    }
                    else -> {
                        Result.fail(result.failure())
                    }
                }
            }
            else -> {
                // The quantity is subtracted and then clamped at zero: removing 3 from a quantity
                // of 1 gives -2, which is reset to 0, so subTotal becomes 0.
                entity.quantity -= quantity
                if (entity.quantity < 0) entity.quantity = 0
                entity.subTotal = entity.price * entity.quantity

                Result.success(entity)
            }
        }
    }
}

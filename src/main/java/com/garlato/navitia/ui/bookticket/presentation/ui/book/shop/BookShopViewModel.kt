/*
 * Backs a ticket shop screen: it loads offers, groups them into ticket and subscription
 * categories, and runs cart add, edit and remove through use cases, often after a confirmation
 * dialog. Each asynchronous call sets loading to true, and its result handler or handleFailure
 * sets it back to false. Results reach the UI through result, the category list, and itemToNotify,
 * the single item that changed. The CanClickStatus object re-enables cart buttons once an action
 * finishes, and a listener must be set on it before any of its values is assigned. ticketType must
 * be set before offers arrive, and validPreOrder must store a fragment before validation can
 * navigate.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garlato.navitia.sdk.data.partners.business.book.Product.TypeConfiguration
import com.garlato.navitia.sdk.data.partners.business.book.Product.TypeTicket
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.core.exception.CcmAddSubscriptionToCartFailure
import com.garlato.navitia.ui.bookticket.core.exception.CcmAddTicketToCartFailure
import com.garlato.navitia.ui.bookticket.core.exception.HasOffersTimedOutFailure
import com.garlato.navitia.ui.bookticket.core.exception.NetworkFailure
import com.garlato.navitia.ui.bookticket.core.exception.OffersSubscriptionUnavailableFailure
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemAddUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemEditUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemRemoveUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopOfferDetailUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopOffersListUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopValidateCartUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import com.garlato.navitia.ui.bookticket.presentation.model.BookProductModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopCategoryModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.reverseToBookShopItemDomain
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toBookBasketModels
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toBookProductModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toBookShopItemModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.BookBasketFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.dialog.BookShopAddToCartDialog
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.dialog.BookShopAddToCartWithDateDialog
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates

class BookShopViewModel @Inject constructor(
        private val context: Context,
        private val bookBasketRepository: BookBasketRepository,
        private val bookShopCartItemAddUseCase: BookShopCartItemAddUseCase,
        private val bookShopCartItemEditUseCase: BookShopCartItemEditUseCase,
        private val bookShopCartItemRemoveUseCase: BookShopCartItemRemoveUseCase,
        private val bookShopOffersDetailUseCase: BookShopOfferDetailUseCase,
        private val bookShopOffersListUseCase: BookShopOffersListUseCase,
        private val bookShopRepository: BookShopRepository,
        private val bookShopValidateCartUseCase: BookShopValidateCartUseCase,
        private val nfcRepository: NfcRepository,
        private val userRepository: UserRepository) : BookTicketBaseViewModel() {

    /**
     * Set by validPreOrder, read by handleValidateCart to navigate, and cleared in removeObservers
     * so a late answer finds null and opens nothing.
     */
    private var fragment: Fragment? = null

    /**
     * CanClickStatus is a nested object, so this is one instance shared by every BookShopViewModel
     * in the process.
     */
    val canClickStatus = CanClickStatus
    /**
     * Starts with no value, so loadSubscriptions and loadTickets, which test for false, do nothing
     * until a load or a failure has set it once.
     */
    internal val loading = MutableLiveData<Boolean>()
    internal val result = MutableLiveData<List<BookShopCategoryModel>>()
    internal val itemToNotify = MutableLiveData<BookShopItemModel>()

    /**
     * These category caches are filled only by handleOffers and emptied by invalidate, and result
     * may end up holding the very same list object.
     */
    private val subscriptions = mutableListOf<BookShopCategoryModel>()
    private val tickets = mutableListOf<BookShopCategoryModel>()
    /**
     * Chooses which cache handleOffers publishes; any value other than TICKET or MEMBERSHIP
     * publishes nothing.
     */
    var ticketType = TypeTicket.UNKNOWN

    /** Overriden Methods ==================================================================================================================== */

    override fun handleFailure(failure: Failure) {
        // Failures from every path come through here, so clearing loading first stops a spinner
        // left on by any of the use cases.
        loading.value = false
        super.handleFailure(failure)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        // The LiveData declared here are detached in addition to the base class's, so an owner
        // being destroyed keeps no observers; the fragment kept for the basket's navigation goes
        // with its view, so a validation answering later opens nothing.
        result.removeObservers(owner)
        itemToNotify.removeObservers(owner)
        // Without this, handleValidateCart would still navigate from a fragment whose view is
        // gone.
        fragment = null
    }

    fun isNfcAgentInstalled() = nfcRepository.isNfcAgentInstalled()
    fun isNfcEnabled() = nfcRepository.isNfcEnabled()
    fun resetShop() = bookShopRepository.reset()
    /**
     * Converts the basket's current items on every call; nothing is cached here.
     */
    fun items() = bookBasketRepository.items().toBookBasketModels()
    fun totalPrice() = bookBasketRepository.totalPrice()
    fun isUserKnown() = userRepository.isKnown()

    /** Public Methods ======================================================================================================================= */

    fun hasOffersTimedOut() = bookShopRepository.hasOffersTimedOut()

    /**
     * The emptiness check runs before the caches are cleared. Because result may be the tickets or
     * subscriptions list itself, clearing first would make that list look empty, and the empty
     * list would never be published.
     */
    fun invalidate(emptyList: Boolean = false) {
        itemToNotify.value = null
        // An empty list is posted only when something is shown, so invalidate(true) on an already
        // empty screen emits nothing.
        if (emptyList && (result.value?.isNotEmpty() == true)) result.value = emptyList()
        subscriptions.clear()
        tickets.clear()
    }

    fun loadSubscriptions() {
        if (loading.value == false) {
            // An empty cache starts a fresh load, which also clears tickets; a filled cache is
            // republished without any network call.
            if (subscriptions.isEmpty()) loadShopItems(false)
            else result.value = subscriptions
        }
    }

    fun loadTickets() {
        if (loading.value == false) {
            // Publishes the cache even when it is empty and never fetches; tickets come only from
            // a load started elsewhere.
            result.value = tickets
        }
    }

    fun validPreOrder(fragment: Fragment) {
        this.fragment = fragment
        loading.value = true
        // The answer is handled by handleValidateCart, which relies on the fragment stored just
        // above.
        bookShopValidateCartUseCase(None()) { it.done(::handleFailure, ::handleValidateCart) }
    }

    fun loadShopItems(forceLoad: Boolean = false) {
        // The caches are cleared but the list on screen is kept, since handleOffers appends to the
        // caches and publishes them again.
        invalidate(false)

        if (context.hasNoNetworkConnectivity()) {
            DebugTracer.error("no network")
            // Without connectivity the use case is never called, and the failure path leaves
            // loading false.
            handleFailure(NetworkFailure())
        } else {
            loading.value = true

            DebugTracer.debug("loadShopItems: forceLoad=$forceLoad")

            // Only the "ilevia" configuration passes the portal technical id and forceLoad; every
            // other configuration uses default Params, so forceLoad is then only logged.
            val useCaseParams = when (BookTicketUI.getInstance().configurationType) {
                "ilevia" -> BookShopOffersListUseCase.Params(userRepository.portalTechnicalId(), true, forceLoad)
                else -> BookShopOffersListUseCase.Params()
            }

            bookShopOffersListUseCase(useCaseParams) { it.done(::handleFailure, ::handleOffers) }
        }
    }

    fun addToCart(shopItem: BookShopItemModel, quantity: Int = 1) {
        // For "ilevia" the flow is offer detail, then a dialog, then the add itself. Other
        // configurations add straight away with the given quantity.
        when (BookTicketUI.getInstance().configurationType == "ilevia") {
            true -> when (bookShopRepository.hasOffersTimedOut()) {
                true -> {
                    handleFailure(HasOffersTimedOutFailure())
                    // The stored position is kept and only the clickable flag is turned back on.
                    canClickStatus.addToCart = canClickStatus.addToCart.first to true
                }
                else -> getOfferDetailForAddToCart(shopItem, quantity)
            }
            else -> {
                // The add and remove buttons are re-enabled here right away, without waiting for
                // the add use case to answer.
                addToCartInternal(shopItem, quantity)
                canClickStatus.addToCart = canClickStatus.addToCart.first to true
                canClickStatus.removeFromCart = canClickStatus.removeFromCart.first to true
            }
        }
    }

    fun editFromCart(shopItem: BookShopItemModel) {
        // A timed-out offer set fails at once and re-enables the edit button so the user can try
        // again.
        when (bookShopRepository.hasOffersTimedOut()) {
            true -> {
                handleFailure(HasOffersTimedOutFailure())
                canClickStatus.editFromCart = canClickStatus.editFromCart.first to true
            }
            else -> when (TypeConfiguration.DATE_CONFIGURATION == shopItem.typeConfiguration) {
                true -> {
                    // loading is cleared before the dialog opens, because no use case is running
                    // while the user chooses.
                    loading.value = false
                    // Date-configured items are edited by date only, so quantity goes through as
                    // null. Declining removes the item's whole current quantity.
                    BookShopAddToCartWithDateDialog.Builder(context)
                            .ticket(shopItem)
                            .callbackPositive { date -> editFromCartInternal(shopItem, null, date) }
                            .callbackNegative { removeFromCart(shopItem, shopItem.quantity) }
                            .build()
                            .apply { setOnDismissListener { canClickStatus.editFromCart = canClickStatus.editFromCart.first to true } }
                            .show()
                }
                else -> {
                    loading.value = false
                    BookShopAddToCartDialog.Builder(context)
                            .ticket(shopItem)
                            .quantity(shopItem.quantity)
                            .actionLabel(R.string.modify)
                            .callback { quantity ->
                                when {
                                    // A choice of 0 or less removes everything. With quantity 3
                                    // and a choice of 0, the call is removeFromCart(shopItem, 3).
                                    quantity > 0 -> editFromCartInternal(shopItem, quantity)
                                    else -> removeFromCart(shopItem, shopItem.quantity)
                                }
                            }
                            .build()
                            .apply { setOnDismissListener { canClickStatus.editFromCart = canClickStatus.editFromCart.first to true } }
                            .show()
                }
            }
        }
    }

    fun removeFromCart(shopItem: BookShopItemModel, quantity: Int = 1) {
        when (bookShopRepository.hasOffersTimedOut()) {
            true -> {
                handleFailure(HasOffersTimedOutFailure())
                canClickStatus.removeFromCart = canClickStatus.removeFromCart.first to true
            }
            else -> {
                // The use case's callback below re-enables the buttons before the result is
                // handled, whether it succeeded or failed.
                loading.value = true

                bookShopCartItemRemoveUseCase(BookShopCartItemRemoveUseCase.Params(shopItem.reverseToBookShopItemDomain(), quantity)) {
                    // The buttons are reset only once a real position has been stored. The
                    // starting position of -1 leaves both flags untouched.
                    if (canClickStatus.removeFromCart.first >= 0) {
                        canClickStatus.addToCart = canClickStatus.addToCart.first to true
                        canClickStatus.removeFromCart = canClickStatus.removeFromCart.first to true
                    }
                    it.done(::handleFailure, ::handleShopItemUpdate)
                }
            }
        }
    }

    /** Private Methods ======================================================================================================================= */

    private fun addToCartInternal(shopItem: BookShopItemModel, quantity: Int? = null, date: Date? = null) {
        // This runs from dialog callbacks, possibly long after the check in addToCart, so the
        // timeout is tested again before calling the use case.
        when (bookShopRepository.hasOffersTimedOut()) {
            true -> {
                handleFailure(HasOffersTimedOutFailure())
                canClickStatus.addToCart = canClickStatus.addToCart.first to true
            }
            else -> {
                loading.value = true

                bookShopCartItemAddUseCase(BookShopCartItemAddUseCase.Params(shopItem.reverseToBookShopItemDomain(), quantity, date)) { result ->

                    canClickStatus.addToCart = canClickStatus.addToCart.first to true
                    result.done(
                            { failure ->
                                when (failure is CcmAddSubscriptionToCartFailure || failure is CcmAddTicketToCartFailure) {
                                    // Only the two cart-add failures reset the item's quantity to
                                    // 0; any other failure leaves it as it was before it is
                                    // handled.
                                    true -> shopItem.quantity = 0
                                    else -> {
                                    }
                                }
                                handleFailure(failure)
                            },
                            ::handleShopItemUpdate)
                }
            }
        }
    }

    /**
     * The branch follows the product's typeConfiguration from the offer detail, not the item's own
     * value.
     */
    internal fun addToCartWithOfferDetails(product: BookProductModel, shopItem: BookShopItemModel, quantity: Int = 1) {
        when (bookShopRepository.hasOffersTimedOut()) {
            true -> {
                handleFailure(HasOffersTimedOutFailure())
                canClickStatus.addToCart = canClickStatus.addToCart.first to true
            }
            else -> when (TypeConfiguration.DATE_CONFIGURATION == product.typeConfiguration) {
                true -> {
                    loading.value = false
                    BookShopAddToCartWithDateDialog.Builder(context)
                            .ticket(shopItem)
                            .callbackPositive { date ->
                                shopItem.quantity = 1
                                // A dated add always counts as one unit: quantity is set to 1 on
                                // the item and sent as null next to the chosen date.
                                addToCartInternal(shopItem, null, date)
                            }
                            .callbackNegative { removeFromCart(shopItem, shopItem.quantity) }
                            .build()
                            .apply { setOnDismissListener { canClickStatus.addToCart = canClickStatus.addToCart.first to true } }
                            .show()
                }
                else -> {
                    loading.value = false
                    // The dialog opens with the given quantity and the product code from the
                    // detail. Dismissing it re-enables the add button even if nothing was added.
                    BookShopAddToCartDialog.Builder(context)
                            .ticket(shopItem)
                            .productCode(product.codeProduct)
                            .quantity(quantity)
                            .actionLabel(R.string.add_to_cart)
                            .callback { newQuantity -> addToCartInternal(shopItem, newQuantity) }
                            .build()
                            .apply { setOnDismissListener { canClickStatus.addToCart = canClickStatus.addToCart.first to true } }
                            .show()
                }
            }
        }
    }

    private fun editFromCartInternal(shopItem: BookShopItemModel, quantity: Int? = null, date: Date? = null) {
        when (bookShopRepository.hasOffersTimedOut()) {
            true -> {
                handleFailure(HasOffersTimedOutFailure())
                // Unlike the other timeout branches, this leaves edit unclickable. Only a
                // completed edit use case sets it back to true.
                canClickStatus.editFromCart = canClickStatus.editFromCart.first to false
            }
            else -> {
                loading.value = true

                // Either the quantity or the date is null, depending on which dialog made the
                // call.
                bookShopCartItemEditUseCase(BookShopCartItemEditUseCase.Params(shopItem.reverseToBookShopItemDomain(), quantity, date)) { result ->
                    canClickStatus.editFromCart = canClickStatus.editFromCart.first to true
                    result.done(::handleFailure, ::handleShopItemUpdate)
                }
            }
        }
    }

    private fun getOfferDetailForAddToCart(shopItem: BookShopItemModel, quantity: Int = 1) {
        loading.value = true

        // The detail is written into the same shopItem object passed in, so the dialog and the
        // later add read the updated limits.
        bookShopOffersDetailUseCase(BookShopOfferDetailUseCase.Params(shopItem.reverseToBookShopItemDomain())) {
            it.done(::handleFailure) { productDomain ->
                productDomain.toBookProductModel().also {
                    when (shopItem.type) {
                        // Memberships take their validity start window from the detail; every
                        // other type takes only maxQuantity.
                        TypeTicket.MEMBERSHIP -> {
                            shopItem.earliestValidityStartDate = it.earliestValidityStartDate
                            shopItem.latestValidityStartDate = it.latestValidityStartDate
                        }
                        else -> shopItem.maxQuantity = it.maxQuantity
                    }

                    // loading is still true here, and addToCartWithOfferDetails clears it just
                    // before it opens a dialog.
                    addToCartWithOfferDetails(it, shopItem, quantity)
                }
            }
        }
    }

    /** Business Methods ===================================================================================================================== */

    internal fun handleValidateCart(value: Boolean) {
        // value is only logged; with a fragment stored, navigation happens whatever it is.
        DebugTracer.debug("handleOrderValidation $value")
        loading.value = false
        // After removeObservers has set fragment to null, this returns with loading already
        // cleared and opens nothing.
        val parentFragmentManager = fragment?.parentFragmentManager ?: return
        // The basket replaces content in the container whose id comes from parentId on the
        // fragment's view.
        parentFragmentManager.navigateTo(fragment!!.requireView().parentId(), BookBasketFragment.newInstance())
    }

    /**
     * New entries are appended to tickets and subscriptions, so those lists must be cleared first,
     * as loadShopItems does through invalidate.
     */
    internal fun handleOffers(items: List<BookShopItemDomain>) {
        var currentTicket: BookShopCategoryModel? = null
        var currentSubscription: BookShopCategoryModel? = null

        // Sorting puts equal category names side by side, so a new category opens only when the
        // name changes. Tickets named B, A, B become category A with id 0 and one item, then B
        // with id 1 and two items. Kotlin's sortedBy is stable, so items keep their order inside a
        // category.
        items.sortedBy { it.categoryName }.forEach {
            when (it.type) {
                TypeTicket.TICKET -> {
                    when {
                        currentTicket == null || currentTicket!!.label != it.categoryName -> {
                            // The id is the list size at creation time, which makes it the
                            // category's index in that list.
                            currentTicket = BookShopCategoryModel(tickets.size, it.categoryName)
                            tickets.add(currentTicket!!)
                        }
                    }
                    // If a category's items list is null, the item is dropped without any error.
                    currentTicket!!.items?.add(it.toBookShopItemModel())
                }

                TypeTicket.MEMBERSHIP -> {
                    when {
                        currentSubscription == null || currentSubscription!!.label != it.categoryName -> {
                            currentSubscription = BookShopCategoryModel(subscriptions.size, it.categoryName)
                            subscriptions.add(currentSubscription!!)
                        }
                    }
                    currentSubscription!!.items?.add(it.toBookShopItemModel())
                }

                else -> DebugTracer.error("Unknown offer type for $it")
            }
        }

        // Both caches are always filled, and ticketType only decides which one is shown now; the
        // other is served later from its cache.
        when (ticketType) {
            TypeTicket.TICKET -> {
                loading.value = false
                // An empty ticket list is not published, so whatever list was already on screen
                // stays.
                if (tickets.isNotEmpty()) result.value = tickets
            }
            TypeTicket.MEMBERSHIP -> {
                when (subscriptions.isEmpty()) {
                    // No subscriptions is reported as a failure, while no tickets is not.
                    true -> handleFailure(OffersSubscriptionUnavailableFailure())
                    else -> result.value = subscriptions
                }
                loading.value = false
            }
            else -> {
                DebugTracer.error("Wrong ticketType: $ticketType")
                loading.value = false
            }
        }
    }

    internal fun handleShopItemUpdate(shopItem: BookShopItemDomain) {
        loading.value = false
        // Only the changed item is emitted, so the UI can refresh that one row instead of the
        // whole list.
        itemToNotify.value = shopItem.toBookShopItemModel()
    }

    // Clickable state of each cart action (position, canClick); every change is forwarded to the listener
    object CanClickStatus {
        /**
         * Each of the three properties calls this listener on assignment, so it must be set before
         * any of them is written, or access throws.
         */
        lateinit var changeListener: ChangeListener

        /**
         * Each value pairs a position with a clickable flag, and -1 means no position has been
         * stored. The starting value fires no callback. Every later assignment does, even one that
         * does not change the value.
         */
        var editFromCart: Pair<Int, Boolean> by Delegates.observable(-1 to true) { _, _, new ->
            changeListener.onCanClickChanged(new.first, Type.EDIT_FROM_CART, new.second)
        }
        var removeFromCart: Pair<Int, Boolean> by Delegates.observable(-1 to true) { _, _, new ->
            changeListener.onCanClickChanged(new.first, Type.REMOVE_FROM_CART, new.second)
        }
        var addToCart: Pair<Int, Boolean> by Delegates.observable(-1 to true) { _, _, new ->
            changeListener.onCanClickChanged(new.first, Type.ADD_TO_CART, new.second)
        }

        /**
         * Tells the listener which of the three cart buttons a change refers to.
         */
        enum class Type {
            ADD_TO_CART,
            EDIT_FROM_CART,
            REMOVE_FROM_CART,
        }

        interface ChangeListener {
            /**
             * position is the first element of the pair that was assigned, and it is -1 until one
             * is stored.
             */
            fun onCanClickChanged(position: Int, type: Type, canClick: Boolean)
        }
    }
}

/*
 * Holds the state of the ticket-buying screen: it loads the product catalog, applies filters to it
 * and turns the items with a quantity into a basket whose price is asked from the server. Server
 * products live in rawProducts, and origin-destination entries picked by the user live in
 * addedOdProducts. These two are merged into one list, which is then filtered into productList.
 * Collecting productList also refreshes the private cart. computeTotalPrice, buildPurchaseRequest
 * and clearBasket all read that cart, so they see the latest filtered emission.
 */
package com.calberio.android.eticketing.ui.buys

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.ProductType
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.data.TotalPrice
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.evidences.keepOnlyValidated
import com.calberio.android.eticketing.data.od.ODSelection
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.domain.RequestBasketPriceUseCase
import com.calberio.android.eticketing.domain.evidences.GetEvidencesUseCase
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.od.ODItemElement
import com.calberio.android.eticketing.ui.od.ODItemPair
import com.calberio.android.eticketing.ui.od.toODBasketPair
import com.calberio.android.eticketing.ui.resumes.BasketItem
import com.calberio.android.eticketing.ui.resumes.BuyBasket
import com.calberio.android.eticketing.ui.resumes.toODPurchasePair
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.ticket.CreateTicketAction
import com.calberio.model.core.data.ticket.FilterTicketAction
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.IntegerTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class BuyTicketsViewModel(
    private val handle: SavedStateHandle,
    stateDelegate: TicketingStateDelegate,
    private val getProducts: GetProductsUseCase,
    private val getEvidences: GetEvidencesUseCase,
    private val getProductFilters: GetProductsFiltersUseCase,
    private val getBasketPrice: RequestBasketPriceUseCase,
    private val sdkTagManager: SDKTagManager
) : TicketingBaseViewModel(stateDelegate) {

    /**
     * Read from the saved-state argument and passed to every products and evidences request.
     */
    val subNetworkId: String = handle.get<String>("ETICKETING_ARG_MODE") ?: ""

    private val _basket = MutableLiveData<Event<BuyBasket>>()

    // OD products are linked to parent products, so we add them 'manually'
    private val rawProducts = MutableStateFlow<List<BuyItem>>(emptyList())
    /**
     * Origin-destination entries picked by the user; each one points to its parent raw product
     * through parentId.
     */
    private val addedOdProducts = MutableStateFlow<List<BuyItem.BuyItemWithPrice.BuyItemODProduct>>(emptyList())
    /**
     * Puts each raw product in the list, followed right after by the added OD entries whose
     * parentId matches its id. Raw duplicates by id keep only their first occurrence. For example,
     * raw [A, B, A] with one OD entry under B gives [A, B, odB].
     */
    private val _products: Flow<List<BuyItem>> =
        rawProducts.combine(addedOdProducts) { rawList, addedOds ->
            val products = mutableListOf<BuyItem>()
            rawList.distinctBy { it.id }.forEach { product ->
                products.add(product)
                products += addedOds.filter { it.parentId == product.id }
            }
            products
        }

    /**
     * When set, this external filter takes precedence over the toggle filters in filter().
     */
    private val filtersRequest = MutableStateFlow<FilterTicketAction?>(null)
    /**
     * Stays null until loadFilters completes; while it is null, toggles hide nothing.
     */
    private val filtersMap: MutableStateFlow<Map<String, List<ProductsFilter>>?> = MutableStateFlow(null)
    /**
     * Number of unchecked toggles, set by loadFilters.
     */
    val activeFiltersCount: MutableStateFlow<Int> = MutableStateFlow(0)
    private var externalCreateAction: MutableStateFlow<List<CreateTicketAction>?> = MutableStateFlow(null)

    private val _validatedEvidencesIds: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val validatedEvidencesIds: StateFlow<List<String>>
        get() = _validatedEvidencesIds

    /**
     * Emits nothing useful until both products and actions exist. Each action is matched to the
     * first raw OD product whose additionalData subNetworkId contains the action's subNetworkId.
     * Actions with no match are dropped, so the result can be shorter than the action list.
     */
    val odsToCreate: Flow<List<OdsToCreate>> =
        rawProducts.combine(externalCreateAction) { products, actions ->
            if (products.isEmpty() || actions == null) {
                return@combine emptyList()
            }
            actions.mapNotNull { action ->
                products.filterIsInstance<BuyItem.BuyItemOD>().firstOrNull {
                    (it.additionalData["subNetworkId"] ?: "").contains(action.subNetworkId)
                }?.let {
                    OdsToCreate(
                        id = it.id,
                        pair = ODItemPair(
                            ODItemElement(action.originId, action.originName),
                            ODItemElement(action.destinationId, action.destinationName)
                        )
                    )
                }
            }
        }

    /**
     * Priced items with a quantity above zero, taken from the latest filtered list. Items hidden
     * by a filter are therefore not part of it.
     */
    private var cart: List<BuyItem.BuyItemWithPrice> = emptyList()

    private fun filter(
        products: List<BuyItem>,
        filterAction: FilterTicketAction?,
        filters: Map<String, List<ProductsFilter>>?
    ): List<BuyItem> {

        // The external action keeps only products whose additionalData value under filterKey
        // appears in filterValues, and toggles are then ignored.
        if (filterAction != null) {
            return products.filter { product ->
                filterAction.filterValues.contains(product.additionalData[filterAction.filterKey])
            }
        }
        if (filters == null) {
            return products
        }
        return products.filter { product ->
            isProductVisible(product, filters)
        }
    }

    val productList: Flow<List<BuyItem>> =
        combine(_products.distinctUntilChanged(), filtersRequest, filtersMap) { products, filterAction, filters ->
            filter(products, filterAction, filters).also {
                cart = it.filterIsInstance<BuyItem.BuyItemWithPrice>().filter { item -> item.quantity > 0 }
            }
        }

    init {
        initBase()
    }

    /**
     * A product is hidden only when, for some filter key, it has a label and the toggle with that
     * same value is unchecked. Products with no label, or with no matching toggle, stay visible.
     * For example, filters {"zone": [Toggle "1" unchecked]} hide a product whose zone label is "1"
     * and keep one labelled "2".
     */
    private fun isProductVisible(product: BuyItem, filters: Map<String, List<ProductsFilter>>): Boolean {
        val filterKeys = filters.keys
        filterKeys.forEach { filterKey ->
            val filterValue = product.getFilterLabel(filterKey)
            if (filterValue != null) {
                val toggleFilters = filters[filterKey]?.filterIsInstance<ProductsFilter.Toggle>()
                val toggle = toggleFilters?.firstOrNull { it.value == filterValue }
                if (toggle != null && !toggle.checked) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * One purchase line is built per cart entry, carrying its OD pair. The user id is passed as
     * text, or null when getUserId returns null.
     */
    private fun buildPurchaseRequest(): PurchaseRequest {
        val items = cart.map {
            PurchaseItem(
                productId = it.id,
                providerId = it.providerId,
                quantity = it.quantity,
                originDestination = it.getODItemPair().toODBasketPair().toODPurchasePair()
            )
        }
        return PurchaseRequest(items, 0, false, null, getUserId()?.toString())
    }

    fun loadEvidences() {
        viewModelScope.launch {
            // A failed request is treated as having no evidences, so the validated ids are cleared
            // rather than kept.
            val evidences = when (val result = getEvidences(subNetworkId, true)) {
                is Result.Error -> emptyList()
                is Result.Success -> result.data
            }

            _validatedEvidencesIds.value = evidences.keepOnlyValidated()
        }
    }

    fun loadFilters() {
        viewModelScope.launch {
            val filters = getProductFilters()
            filtersMap.value = filters
            val toggles = filters.values.flatten().filterIsInstance<ProductsFilter.Toggle>()
            // For example, three toggles with one unchecked give a count of 1.
            activeFiltersCount.value = toggles.count { !it.checked }
        }
    }

    fun loadRawProducts() {
        // Clears the previous error first, so a retry does not keep showing it.
        resetErrors()
        viewModelScope.task<List<BuyItem>>(loading = mutableLoading) {
            request { getProducts(subNetworkId) }
            success { products: List<BuyItem> ->
                rawProducts.value = products
                // An empty catalog is stored and then reported as an error whose action retries
                // the load.
                if (products.isEmpty()) {
                    setError(
                        EticketMessage(
                            title = R.string.mticket_catalog_empty_title,
                            message = R.string.mticket_catalog_empty
                        ) {
                            loadRawProducts()
                        }
                    )
                }
            }
            error { ex ->
                processServerError(ex, ::loadRawProducts, ::setError)
            }
        }
    }

    /**
     * The OD product reuses its parent's id, so quantity changes and removal address the entry
     * itself, not that id. Selections whose parentID is not among the raw OD products are ignored.
     */
    fun addOdProduct(odSelection: ODSelection) {
        rawProducts.value.filterIsInstance<BuyItem.BuyItemOD>().find {
            it.id == odSelection.parentID
        }?.let { parent ->
            BuyItem.BuyItemWithPrice.BuyItemODProduct(
                id = parent.id,
                providerId = parent.providerId,
                parentId = parent.id,
                type = ProductType.RELOAD,
                name = parent.name,
                description = listOf(
                    odSelection.originDestination.origin.name,
                    odSelection.originDestination.destination.name
                ).joinToString("\n"),
                quantity = 1,
                price = odSelection.price,
                max = parent.max,
                requiredEvidences = parent.requiredEvidences,
                additionalData = parent.additionalData,
                originDestination = odSelection.originDestination
            ).let {
                // The entry must be in the list before the quantity call, because
                // onProductQuantityChanged finds OD entries by reference in addedOdProducts.
                addedOdProducts.value += it
                onProductQuantityChanged(it, 1)
            }
        }
    }

    fun clearBasket() {
        // Sets every cart item to zero: OD entries are removed, and other products stay listed
        // with quantity 0.
        cart.forEach {
            onProductQuantityChanged(it, 0)
        }
    }

    fun computeTotalPrice() {
        viewModelScope.task<TotalPrice>(loading = mutableLoading) {
            // The total comes from the server, while each basket line uses the local item price
            // and quantity.
            request { getBasketPrice(buildPurchaseRequest()) }
            success { totalPrice ->
                BuyBasket(
                    price = totalPrice.priceIncludingTaxes.amount,
                    items = cart.map {
                        BasketItem(
                            id = it.id,
                            providerId = it.providerId,
                            name = it.name,
                            quantity = it.quantity,
                            price = it.price.amount,
                            currency = it.price.currency,
                            originDestination = it.getODItemPair().toODBasketPair()
                        )
                    }
                ).let {
                    // nb_total counts basket entries, not units. For example, two entries with
                    // quantity 3 each report 2.
                    sdkTagManager.track(Events.TICKETING_PAY.value) {
                        mixpanel {
                            setExtras(
                                listOf(
                                    IntegerTag("nb_total", it.items.size),
                                    IntegerTag("price", it.price),
                                    BaseTag("name", it.items.joinToString(",") { item -> item.name })
                                )
                            )
                        }
                    }
                    // Wrapped in Event so the basket can be handled once by the observer.
                    _basket.value = Event(it)
                }
            }
            // On failure, the error can be dismissed and its retry calls computeTotalPrice again.
            error { ex ->
                processServerError(ex, ::computeTotalPrice, ::setDismissableError)
            }
        }
    }

    fun getBasket(): LiveData<Event<BuyBasket>> = _basket

    fun onProductQuantityChanged(item: BuyItem.BuyItemWithPrice, quantity: Int) {
        // OD entries are matched by reference because several entries can share the parent's id.
        if (item is BuyItem.BuyItemWithPrice.BuyItemODProduct) {
            addedOdProducts.value = addedOdProducts.value.let {
                // A quantity of zero removes the OD entry, so it leaves the list instead of
                // staying at zero. Only the given entry is removed or updated, even when other
                // entries share its id.
                if (quantity == 0) {
                    it.filter { od -> od !== item }
                } else {
                    it.map { od ->
                        if (od === item) {
                            od.copy(quantity = quantity)
                        } else {
                            od
                        }
                    }
                }
            }
        } else {
            // Every raw priced entry with the matching id is updated. Each subtype needs its own
            // copy call, because the copy is made per concrete type.
            rawProducts.value = rawProducts.value.map { product ->
                if (product.id == item.id && product is BuyItem.BuyItemWithPrice) {
                    when (product) {
                        is BuyItem.BuyItemWithPrice.BuyItemODProduct -> {
                            product.copy(quantity = quantity)
                        }
                        is BuyItem.BuyItemWithPrice.BuyItemProduct -> {
                            product.copy(quantity = quantity)
                        }
                    }
                } else {
                    product
                }
            }
        }
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        // A user who has just connected while the service asked for a connection triggers a status
        // refresh.
        if (eticketStatus == EticketStatus.NEED_USER_CONNECTION && userStatus.isConnected()) {
            refreshStatus(mutableLoading)
        }
        if (!userStatus.isConnected()) {
            // Raw products are cleared before the service-down check below, so a disconnected
            // user's flag depends only on the added OD entries.
            rawProducts.value = emptyList()
        }
        // When the service is up, products and evidences are reloaded. Otherwise the screen is
        // marked down, together with whether any products are currently held.
        if (eticketStatus?.isUp() == true) {
            loadRawProducts()
            loadEvidences()
        } else {
            setServiceDown(
                (rawProducts.value + addedOdProducts.value).isNotEmpty()
            )
        }
    }

    /**
     * Added OD entries are dropped only while an external filter request is active.
     */
    fun resetProducts() {
        if (filtersRequest.value != null) {
            addedOdProducts.value = emptyList()
        }
    }

    fun setCreateRequest(action: List<CreateTicketAction>?) {
        externalCreateAction.value = action
    }

    fun setFilterRequest(filterAction: FilterTicketAction?) {
        filtersRequest.value = filterAction
    }

    /**
     * A raw OD product id paired with the origin and destination from a matched create action.
     */
    data class OdsToCreate(
        val id: String,
        val pair: ODItemPair
    )
}

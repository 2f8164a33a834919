/*
 * Builds the filter screen's list by combining the filter descriptors LiveData, the user's stored
 * product filters and the product list into header, divider and switch items, followed by a footer
 * with a memorize switch. Filters reload on each descriptor emission, but products load only once
 * the e-ticket status reports up. Each loader ends in buildFiltersItem, which waits until all
 * three inputs exist. Switch taps flip the toggles held in _newFiltersMap and patch the shown item
 * in place. saveFilters passes that map to the set use case, while the memorize switch writes
 * straight to SharedPreferences.
 */
package com.calberio.android.eticketing.ui.filters

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.FilterDescriptor
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.filters.FiltersItem
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.domain.SetProductsFiltersUseCase
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.util.IDGenerator
import com.calberio.core.util.coroutines.task
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.launch

internal class FiltersViewModel(private val resources: Resources, val handle : SavedStateHandle, stateDelegate: TicketingStateDelegate, private val prefs: SharedPreferences,
    private val getProducts : GetProductsUseCase, private val getProductFilters : GetProductsFiltersUseCase, private val setProductFilters : SetProductsFiltersUseCase)
    : TicketingBaseViewModel(stateDelegate) {

    /**
     * Stored user filters keyed by descriptor label, and lateinit, so buildFiltersItem checks
     * isInitialized before reading it.
     */
    private lateinit var _filtersMap : Map<String, List<ProductsFilter>>
    private lateinit var _products: List<BuyItem>
    private val _filters = MediatorLiveData<List<FiltersItem>>()
    val filters : LiveData<List<FiltersItem>> get() = _filters
    private val idGenerator = IDGenerator()
    /**
     * Working copy of the toggles rebuilt on each full build and mutated by switch taps, and it is
     * the only map saveFilters writes.
     */
    private val _newFiltersMap = mutableMapOf<String, MutableList<ProductsFilter>>()

    init {
        initBase()

        val filterDescr = filterDescriptors
        // Every emission of the descriptors triggers a fresh fetch of stored filters and a
        // rebuild.
        _filters.addSource(filterDescr) { loadFilters() }
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        // A null status counts as down, so no products are requested.
        val etStatus = eticketStatus?.isUp() ?: false
        if (etStatus) loadProducts()
        else setServiceDown(false)
    }

    private fun loadFilters() {
        viewModelScope.launch {
            _filtersMap = getProductFilters()
            buildFiltersItem()
        }
    }

    internal fun loadProducts() {
        resetErrors()
        viewModelScope.task(loading = mutableLoading) {
            request {getProducts(handle.get<String>("ETICKETING_ARG_MODE")?: "")}
            success {
                _products = it
                buildFiltersItem()
            }
            // loadProducts is passed as the retry action, so a retry resets errors and repeats the
            // whole request.
            error { processServerError(it, { loadProducts() }, ::setError) }
        }
    }

    private fun buildFiltersItem() {
        // Resetting on every call means ids restart from the same point for each rebuild, even
        // when the guard below returns early.
        idGenerator.reset()
        // Filters and products load independently and either may finish first, so the first to
        // arrive returns here and the later one does the build.
        if (!this::_filtersMap.isInitialized || filterDescriptors.value == null || !this::_products.isInitialized) return
        _newFiltersMap.clear()

        val filterItems = mutableListOf<FiltersItem>()
        _filtersMap.let { map ->
            filterDescriptors.value?.forEach { filterDescriptor ->
                filterItems += builItems(filterDescriptor, map, _products)

            }
        }

        filterItems += buildFooterItems()
        _filters.value = filterItems

    }

    private fun buildFooterItems() = mutableListOf<FiltersItem>().apply {
        add(FiltersItem.Divider(idGenerator.next("Divider")))

        val switchTitle = resources.getString(R.string.mTicket_product_filters_memorize)
        val checked = prefs.getBoolean("pref_key_save_product_filter", true)
        // The fixed id "Switch" is what updateFilterSwitch uses to tell this switch from filter
        // toggles, and the preference defaults to true when unset.
        add(FiltersItem.Switch("Switch" , switchTitle, checked))
    }


    private fun builItems(filterDesc: FilterDescriptor, userFiltersMap: Map<String, List<ProductsFilter>>, products: List<BuyItem>): List<FiltersItem> {
        // Descriptors of any other type add nothing to the list, not even a header.
        return if (filterDesc.type == "toggle") {
            val toggleList = userFiltersMap[filterDesc.label]?.filterIsInstance<ProductsFilter.Toggle>()
            buildToggleItem(toggleList, filterDesc, products)
        } else {
            emptyList()
        }
    }

    private fun buildToggleItem(userToggles: List<ProductsFilter.Toggle>?, filterDesc: FilterDescriptor, products: List<BuyItem>) : List<FiltersItem> {
        val filterItems = mutableListOf<FiltersItem>()
        // Products lacking either an order or a label are dropped. For example, pairs (2,"B"),
        // (1,"A") and (2,"B") sort to A, B, B, and distinct keeps ["A","B"].
        val values = products.mapNotNull { product ->
            val order = product.getFilterOrder(filterDesc.order)
            val label = product.getFilterLabel(filterDesc.label)
            if (order != null && label != null) order to label else null
        }.sortedBy { it.first }
            .map { it.second }
            .distinct()

        filterItems.add(FiltersItem.Header(idGenerator.next("Header"), filterDesc.name))
        filterItems.add(FiltersItem.Divider(idGenerator.next("Divider")))

        values.forEach { productItemValue ->
            val productFilter = userToggles?.firstOrNull { it.value == productItemValue }

            // The id mixes value and label, so the same value under two descriptors gets two ids.
            // Stored toggles are still matched by value, not id.
            val id = ("${productItemValue}${filterDesc.label}").hashCode()
            // A value with no stored toggle starts checked.
            val checked = productFilter?.checked ?: true
            val newToggle = ProductsFilter.Toggle(id, productItemValue, checked)

            // The map is cleared at the start of each full build, so entries appended here form
            // the map that saveFilters writes.
            _newFiltersMap.getOrPut(filterDesc.label) { mutableListOf() }.add(newToggle)
            // The switch id is the toggle id as a string, which setFilterSwitchState compares
            // against.
            filterItems += FiltersItem.Switch(newToggle.id.toString(), newToggle.value, newToggle.checked)
        }

        return filterItems
    }

    fun saveFilters() {
        viewModelScope.launch {
            setProductFilters(_newFiltersMap)
        }
    }

    fun updateFilterSwitch(switch: FiltersItem.Switch) {
        if (switch.id == "Switch") setSaveSwitchState(switch)
        else setFilterSwitchState(switch)

    }

    private fun setFilterSwitchState(switch : FiltersItem.Switch) {
        _newFiltersMap.values.forEach { fl ->
            val toggle = fl.filterIsInstance<ProductsFilter.Toggle>().firstOrNull { it.id.toString() == switch.id }

            if (toggle != null) {
                // The switch still carries its old state, so the negation is the new one. The
                // toggle is changed in place inside _newFiltersMap, which is what saveFilters will
                // send.
                toggle.checked = !switch.checked
                updateListItem(switch.copy(checked = !switch.checked))
            }
        }
    }

    private fun setSaveSwitchState(switch: FiltersItem.Switch) {
        val state = !switch.checked
        with (prefs.edit()) {
            putBoolean("pref_key_save_product_filter", state)
            // apply() commits the edit asynchronously and reports no failure.
            apply()
        }
        updateListItem(switch.copy( checked = state))
    }

    private fun updateListItem(filtersItem: FiltersItem) {
        // Items are matched by id only, so the rebuilt list must reuse the same ids for the change
        // to land on the right row.
        _filters.value = _filters.value?.replace(filtersItem) { item -> item.id == filtersItem.id }
    }

    companion object
}

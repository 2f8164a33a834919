/*
 * Saves the given product filters through the repository, passing whether they should persist,
 * read from shared preferences and defaulting to true when the key is unset.
 */
package com.calberio.android.eticketing.domain

import android.content.SharedPreferences
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.repositories.TicketingProductFilterRepository

class SetProductsFiltersUseCase(
    private val repo: TicketingProductFilterRepository,
    private val prefs: SharedPreferences,
) {

    suspend operator fun invoke(filters: Map<String, List<ProductsFilter>>) {
        val shouldPersist = prefs.getBoolean("pref_key_save_product_filter", true)
        repo.saveProductsFilters(filters, shouldPersist)
    }
}

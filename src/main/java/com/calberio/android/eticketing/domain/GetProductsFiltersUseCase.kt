/*
 * Reads a saved-filter flag from shared preferences and asks the filter repository for product
 * filters grouped under string keys.
 */
package com.calberio.android.eticketing.domain

import android.content.SharedPreferences
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.repositories.TicketingProductFilterRepository

class GetProductsFiltersUseCase(
  private val repo: TicketingProductFilterRepository,
  private val prefs: SharedPreferences
) {
  suspend operator fun invoke(): Map<String, List<ProductsFilter>> {
    // If the preference was never written, filters are requested with the flag set to true.
    val withFilter =  prefs.getBoolean("pref_key_save_product_filter", true)
    return repo.retrieveProductsFilters(withFilter)
  }
}

/*
 * Builds the around-me filter categories from the network layout's proximities, one Mode item per
 * proximity tagged with its list index.
 */
package com.calberio.homearoundme.data.category

import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.model.core.data.network.AppNetworkManager

class CategoryLocalDataSource(private val network: AppNetworkManager) {

    fun getAroundMeCategories(): List<CategoryItem.Mode> =
        network.network.layouts.proximities
            .mapIndexed { position, proximity -> CategoryItem.Mode(proximity.category, position) }

}

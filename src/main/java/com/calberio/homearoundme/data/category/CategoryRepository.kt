package com.calberio.homearoundme.data.category

import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

/**
 * The around-me categories, read from the local data source.
 */
class CategoryRepository(private val localDataSource: CategoryLocalDataSource) {

    fun getAroundMeCategories(): List<CategoryItem.Mode> = localDataSource.getAroundMeCategories()
}

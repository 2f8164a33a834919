package com.calberio.homearoundme.domain

import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

/**
 * The categories that head the around-me list, in their configured order.
 */
class GetAroundMeCategoriesUseCase(private val categoryRepository: CategoryRepository) {

    operator fun invoke(): List<CategoryItem.Mode> = categoryRepository.getAroundMeCategories()
}

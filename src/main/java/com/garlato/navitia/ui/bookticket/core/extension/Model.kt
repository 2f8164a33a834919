/*
 * Treats a list of shop categories as one flat, grouped list. When there is more than one
 * category, each category takes one header row, followed by its items only if it is expanded. A
 * single category shows just its items, with no header. The counting, position lookup and category
 * index functions all follow this same layout, so they must change together. The update helpers
 * copy fields into an existing item model in place.
 */
package com.garlato.navitia.ui.bookticket.core.extension

import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.ui.bookticket.presentation.model.BookBasketModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopCategoryModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel

/**
 * Get items count from a shop category models.
 */
fun List<BookShopCategoryModel>.countItems(): Int {
    // Example: [expanded with 3 items, collapsed with 5 items] gives (3+1)+1 = 5 rows, while a
    // single category with 5 items gives 5.
    return if (this.size > 1) this.sumOf { if (it.expanded) it.items.size + 1 else 1 } else this.run {
        if (size > 0) first().items.size else 0
    }
}

/**
 * Get item from a shop category models.
 */
fun List<BookShopCategoryModel>.getItemById(id: String, requireExpanded: Boolean = false): Pair<BookShopCategoryModel, BookShopItemModel>? {
    // When requireExpanded is true, collapsed categories are skipped. Otherwise every category is
    // searched, and the first match in list order wins.
    filter { if (!requireExpanded) true else it.expanded == requireExpanded }.forEach { category ->
        val item = category.items.find { it.id == id }
        if (item != null) {
            return category to item
        }
    }

    return null
}

/**
 * Get item from a shop category models.
 */
fun List<BookShopCategoryModel>.getItemByPosition(position: Int): Any? {
    // With the same example, position 0 is the first category, positions 1 to 3 are its items, and
    // position 4 is the second category.
    return if (this.size > 1) {
        var count = 0

        for (group in this) {
            // The header check comes before the items, matching the row order that countItems
            // counts.
            if (count == position) {
                return group
            } else {
                count += 1
            }

            if (group.expanded) {
                for (item in group.items) {
                    if (count == position) {
                        return item
                    } else {
                        count += 1
                    }
                }
            }
        }

        DebugTracer.error("Can't find item at position $position")

    } else if (this.size > 0 && this.size <= first().items.size) {
        first().items[position]
    } else null
}

/**
 * Get the index of category with id in a shop category models.
 */
fun List<BookShopCategoryModel>.getCategoryIndexById(id: Int): Int {
    // Each category before the match adds one for its header, plus its item count if it is
    // expanded. Example: [expanded with 3 items, id 7] puts id 7 at index 4.
    var index = 0

    for (category in this) {
        if (category.id == id) {
            return index
        } else {
            index += 1
            if (category.expanded) {
                index += category.items.size
            }
        }
    }

    // Returns -1 when no category has the given id.
    return -1
}

/**
 * Update direct variables of item model
 */
internal fun BookShopItemModel.update(other: BookShopItemModel) {
    // Every field is copied onto this instance instead of replacing the object, so existing
    // references to it see the new values.
    this.type = other.type
    this.id = other.id
    this.title = other.title
    this.categoryName = other.categoryName
    this.shortDescription = other.shortDescription
    this.longDescription = other.longDescription
    this.legalInfo = other.legalInfo
    this.price = other.price
    this.quantity = other.quantity
    this.maxQuantity = other.maxQuantity
    this.subTotal = other.subTotal
    this.currency = other.currency
    this.userChoiceValidityStartDate = other.userChoiceValidityStartDate
    this.userChoiceValidityEndDate = other.userChoiceValidityEndDate
    this.defaultStartDateValidity = other.defaultStartDateValidity
    this.latestValidityStartDate = other.latestValidityStartDate
    this.earliestValidityStartDate = other.earliestValidityStartDate
    this.listReferenceQuantity = other.listReferenceQuantity
    this.typeConfiguration = other.typeConfiguration
}

/**
 * Update direct variables of item model
 */
internal fun BookShopItemModel.update(other: BookBasketModel) {
    // The basket's price is stored as the item's subTotal, not as its unit price.
    this.id = other.id
    this.subTotal = other.price
    this.quantity = other.quantity
    this.currency = other.currency
}

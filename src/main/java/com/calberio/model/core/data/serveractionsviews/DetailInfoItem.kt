/*
 * A detail list row with a title, optional description and value, compared for list diffing.
 */
package com.calberio.model.core.data.serveractionsviews

import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.util.adapters.DiffComparator

data class DetailInfoItem(
    val title: StringResource,
    val description: String? = null,
    val value: StringResource
) :
    DiffComparator<DetailInfoItem> {

    override fun hasTheSameContentAs(newItem: DetailInfoItem): Boolean = newItem == this

    /**
     * Identity uses only title, so a row whose value changed counts as the same row with new
     * content.
     */
    override fun isTheSameAs(newItem: DetailInfoItem): Boolean = newItem.title == title
}

/*
 * Footer rows for the around-me list; an Info row defaults to a fixed id, so two default Info
 * items match as the same, unchanged row.
 */
package com.calberio.homearoundme.data.model.aroundme.list.footer

import com.calberio.feature.interop.homearoundme.model.ListItem

sealed class FooterItem : ListItem() {

    data class Info(
        override val id: String = "around_me_item_info",
    ) : FooterItem() {
        override fun isTheSameAs(newItem: ListItem) = newItem is Info && id == newItem.id
        override fun hasTheSameContentAs(newItem: ListItem) = newItem is Info && this == newItem
    }

}

/*
 * A Toggle filter pairs an id and value with a mutable checked flag.
 */
package com.calberio.android.eticketing.data

sealed class ProductsFilter(private val id: Int) {
    data class Toggle(val id: Int, val value: String, var checked: Boolean) : ProductsFilter(id)
}

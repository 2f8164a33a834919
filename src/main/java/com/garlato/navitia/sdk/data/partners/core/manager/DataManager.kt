/*
 * Keeps the product catalogue as a list plus a lookup map keyed by each product's code as a
 * string, and answers quantity questions from that map. Assigning productList also writes every
 * listed product into the map. updateProductList merges incoming products into the cached objects
 * field by field, so a partial update keeps earlier values. The quantity lookups read a product's
 * quantityList, a SparseIntArray of key-to-quantity pairs. A single eagerly created instance is
 * shared through the companion object.
 */
package com.garlato.navitia.sdk.data.partners.core.manager

import android.util.ArrayMap
import android.util.SparseIntArray
import androidx.annotation.UiThread
import com.garlato.navitia.sdk.data.partners.business.book.Product

/**
 * Manage all data.
 * Manage the product list and the product cache.
 */
class DataManager private constructor() {

    /**
     * Entries are only added or overwritten here, so the map can still hold products that are no
     * longer in productList until dropLocalOffers replaces it.
     */
    var productCache: ArrayMap<String, Product> = ArrayMap()
        internal set
    var productList = ArrayList<Product>()
        set(productList) {
            field = productList
            for (product: Product in productList) {
                productCache[product.codeProduct.toString()] = product
            }
        }

    @UiThread
    fun getProductQuantityList(productCode: String): SparseIntArray? {
        // Gives null when the code is not cached or the product has no quantityList.
        val qList = productCache[productCode]?.quantityList
        qList ?: return null
        // The result is a copy, so changes by the caller do not reach the cached quantityList.
        val res = SparseIntArray()
        for (i in 0 until qList.size()) {
            res.put(qList.keyAt(i), qList.valueAt(i))
        }
        return res
    }

    @UiThread
    fun getProductQuantityKeyFromValue(productCode: String, value: Int): Int {
        // This scans every cached product instead of looking up by key; productCode.toInt() throws
        // NumberFormatException for a non-numeric code.
        for (p in productCache.values) {
            val quantities = p?.quantityList
            quantities ?: continue
            if (p.codeProduct == productCode.toInt()) return quantities.keyOfValue(value)
        }
        // Returns 0 when no product matches, while a missing value gives -1.
        return 0
    }

    /**
     * With quantities {1→1, 2→2, 5→10}, a quantity of 10 is found at index 2 and gives key 5,
     * while a quantity of 3 gives -1.
     */
    internal fun getProductQuantityId(productId: String, quantity: Int): Int {
        val quantities = productCache[productId]?.quantityList
        if (quantities == null) return 0
        // The result is the quantity's key; an absent quantity gives -1.
        return if (quantities.size() > 0) quantities.keyOfValue(quantity) else 0
    }

    /** The key under which [value] is stored, or -1 when it isn't. */
    private fun SparseIntArray.keyOfValue(value: Int) = indexOfValue(value).let { if (it < 0) it else keyAt(it) }

    // Rebuilds the product list, merging the non-empty values of the new products into the cached ones
    internal fun updateProductList(newProductList: List<Product>?) {
        // With no new data the cache is left as it is and the list is rebuilt from its values, in
        // the map's order rather than any earlier list order.
        if (newProductList == null || newProductList.isEmpty()) {
            productList = ArrayList(productCache.values)
        } else {
            // The list is cleared and refilled in place, so the setter is skipped and the cache is
            // updated here for each product.
            productList.clear()
            for (product in newProductList) {
                // A known product is updated in place, so anything already holding that cached
                // object sees the merged values.
                val productCached = productCache[product.codeProduct.toString()]
                if (productCached != null) {
                    if (!product.id.isNullOrBlank()) productCached.id = product.id
                    // Unlike most fields, type is copied even when the new value is null.
                    productCached.type = product.type
                    if (product.price != null && product.price!! > 0) productCached.price =
                        product.price
                    if (!product.currency.isNullOrBlank()) productCached.currency = product.currency
                    if (product.vat != null && product.vat!! > 0) productCached.vat = product.vat
                    if (product.vatRate != null && product.vatRate!! > 0) productCached.vatRate =
                        product.vatRate
                    if (!product.libelle.isNullOrBlank()) productCached.libelle = product.libelle
                    // Only a positive max quantity from the new data replaces the cached one.
                    if (product.maxQuantity != null && product.maxQuantity!! > 0)
                        productCached.maxQuantity = product.maxQuantity
                    if (!product.descriptionShort.isNullOrBlank()) productCached.descriptionShort =
                        product.descriptionShort
                    if (!product.descriptionLong.isNullOrBlank()) productCached.descriptionLong =
                        product.descriptionLong
                    if (!product.legalInfos.isNullOrBlank()) productCached.legalInfos =
                        product.legalInfos
                    if (!product.idCart.isNullOrBlank()) productCached.idCart = product.idCart
                    productCached.codeProduct = productCached.codeProduct
                    if (product.typeConfiguration != null) productCached.typeConfiguration =
                        product.typeConfiguration
                    if (!product.userChoiceValidityStartDate.isNullOrBlank()) productCached.userChoiceValidityStartDate =
                        product.userChoiceValidityStartDate
                    if (!product.userChoiceValidityEndDate.isNullOrBlank()) productCached.userChoiceValidityEndDate =
                        product.userChoiceValidityEndDate
                    if (!product.defaultStartDateValidity.isNullOrBlank()) productCached.defaultStartDateValidity =
                        product.defaultStartDateValidity
                    if (!product.latestValidityStartDate.isNullOrBlank()) productCached.latestValidityStartDate =
                        product.latestValidityStartDate
                    if (!product.earliestValidityStartDate.isNullOrBlank()) productCached.earliestValidityStartDate =
                        product.earliestValidityStartDate
                    // An empty quantity list from the new data leaves the cached one in place.
                    if (product.quantityList != null && product.quantityList!!.size() > 0) {
                        productCached.quantityList = product.quantityList
                    }
                    if (product.category != null) productCached.category = product.category
                    // A value of -1 marks an unset default quantity and keeps the cached one.
                    if (product.defaultQuantity != -1) {
                        productCached.defaultQuantity = product.defaultQuantity
                    }
                    productCache[productCached.codeProduct.toString()] = productCached
                    productList.add(productCached)
                } else {
                    // A product not seen before is stored as given, with none of its fields
                    // filtered.
                    productCache[product.codeProduct.toString()] = product
                    productList.add(product)
                }
            }
        }
    }

    internal fun getMaxQuantityFromQuantityList(quantityList: SparseIntArray): Int {
        // SparseIntArray keeps its keys in ascending order, so this returns the value under the
        // largest key, which is not always the largest value; the array must not be empty.
        return quantityList.valueAt(quantityList.size() - 1)
    }

    internal fun dropLocalOffers() {
        // New objects are assigned rather than cleared, so a map or list a caller already holds
        // keeps its old contents.
        productCache = ArrayMap()
        productList = ArrayList()
    }

    /**
     * <b>Use this function to get the current instance of this Class.</b>
     * @return current unique instance of this Class.
     */
    companion object {
        /**
         * The getter is synchronized, but the instance is created when the class loads and cannot
         * be replaced from outside.
         */
        @get:Synchronized
        @get:JvmStatic
        var instance = DataManager()
            private set
    }
}

package com.garlato.navitia.sdk.data.partners.core.manager

import android.util.ArrayMap
import androidx.annotation.UiThread
import com.garlato.navitia.sdk.data.partners.business.book.CartItem

/**
 * Manage the local cart.
 * Manage CartItem add and remove, manage cart total price and VAT.
 */
class CartManager private constructor() {

    var currency: String? = null
    private var cartItems: ArrayMap<String, CartItem> = ArrayMap()

    val cartTotalPrice
        get() = calculateTotalPrice(this.cartItems)

    /**
     * Only items with a VAT above zero are counted; items without a VAT are skipped.
     */
    val cartTotalVat
        get() = calculateTotalVat(this.cartItems)

    @UiThread
    fun addToCart(cartItems: CartItem) {
        // A product without id is stored under a null key
        @Suppress("UNCHECKED_CAST")
        (this.cartItems as MutableMap<String?, CartItem>)[cartItems.product?.id] = cartItems
    }

    @UiThread
    fun getCartItems(): MutableList<CartItem> {
        // Returns a copy, so changes to the list do not change the cart.
        return ArrayList(this.cartItems.values)
    }

    @UiThread
    fun dropLocalCart() {
        this.cartItems.clear()
        // The map is replaced after clearing, so a map taken earlier is left empty rather than
        // shared.
        this.cartItems = ArrayMap()
    }

    @UiThread
    fun getCartItemFromCodeProduct(codeProduct: String): CartItem? {
        return cartItems[codeProduct]
    }

    @UiThread
    fun removeCartItem(id: String) {
        this.cartItems.remove(id)
    }

    @UiThread
    private fun calculateTotalPrice(cartItems: ArrayMap<String, CartItem>): Float {
        // An empty cart totals 0 without entering the loop.
        if (cartItems.size == 0) return .0F
        var price = .0F
        for (cartItem in cartItems.values) {
            // Every cart item must carry a price: a null price throws here.
            price += cartItem.price!!
        }
        return price
    }

    @UiThread
    private fun calculateTotalVat(cartItems: ArrayMap<String, CartItem>): Float {
        if (cartItems.size == 0) return .0F
        var vat = .0F
        for (cartItem in cartItems.values) {
            val itemVat = cartItem.vat
            if (itemVat != null && itemVat > 0) {
                vat += itemVat
            }
        }
        return vat
    }

    /**
     * <b>Use this function to get the current instance of this Class.</b>
     * @return current unique instance of this Class.
     */
    companion object {
        @get:Synchronized
        @get:JvmStatic
        var instance = CartManager()
            private set
    }
}

/*
 * Shows a dialog for picking how many of a shop item to add. The picker steps through a quantity
 * list that DataManager returns, keyed by the product code when one is set and by the item id
 * otherwise. The Builder collects the settings and calls the private constructor. onCreate binds
 * the views, loads the list and finds the starting position. changeQuantity then keeps that
 * position in range and refreshes the label and buttons, and submitting passes the shown number to
 * the callback.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Window
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.extension.colorize
import com.garlato.navitia.ui.bookticket.databinding.DialogBookShopAddToCartBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel

/**
 * A negative productCode means no code was given, which lets the quantity drop to zero; a blank
 * actionLabel falls back to the add-to-cart string.
 */
class BookShopAddToCartDialog private constructor(context: Context,
                                                  private val shopItem: BookShopItemModel,
                                                  private val productCode: Int = -1,
                                                  private val quantity: Int = 1,
                                                  private val actionLabel: String = "",
                                                  private val callback: ((Int) -> Unit)? = null
) : Dialog(context) {

    private lateinit var binding: DialogBookShopAddToCartBinding

    /**
     * Allowed quantities, filled in onCreate; an empty array is used when DataManager returns
     * null.
     */
    private lateinit var quantities: SparseIntArray
    /**
     * Position in quantities; -1 stands for a zero quantity.
     */
    private var quantityIndex = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogBookShopAddToCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val colors = BookTicketUI.getInstance().bookTicketColors
        binding.textViewBookShopAddToCartTitle.run {
            text = when (shopItem.type) {
                Product.TypeTicket.MEMBERSHIP -> context.getString(R.string.subscriptions)
                else -> shopItem.title
            }
            setTextColor(colors.primaryColor.value)
        }
        binding.imageButtonBookShopAddToCartMinus.run {
            colorize(colors.primaryColor.value, Color.DKGRAY)
            setOnClickListener { changeQuantity(-1) }
        }
        binding.imageButtonBookShopAddToCartPlus.run {
            colorize(colors.primaryColor.value, Color.DKGRAY)
            setOnClickListener { changeQuantity(1) }
        }
        binding.buttonBookShopAddToCartSubmit.run {
            text = when (actionLabel.isBlank()) {
                true -> context.getString(R.string.add_to_cart)
                else -> actionLabel
            }
            setTextColor(colors.primaryColor.value)
            // The dialog is dismissed before the callback runs, and the number comes from parsing
            // the label text, so it always matches what the user saw.
            setOnClickListener {
                dismiss()
                callback?.invoke(binding.textBookShopAddToCartQuantity.text.toString().toInt())
            }
        }
        quantities = DataManager.instance.getProductQuantityList(if (productCode >= 0) productCode.toString() else shopItem.id)
                ?: SparseIntArray()
        // indexOfValue gives -1 when the requested quantity is not in the list; the
        // changeQuantity() call below then decides whether that means zero or the first entry.
        quantityIndex = quantities.indexOfValue(quantity)
        changeQuantity()
    }

    /**
     * Moves the position by indent and clamps it between minIndex and size - 1. For example, with
     * productCode 5 and a start of -1, the position becomes 0. With productCode -1 it stays -1 and
     * the label shows 0. With an empty list the position ends at -1, the label shows 0 and both
     * buttons are disabled.
     */
    @SuppressLint("SetTextI18n")
    private fun changeQuantity(indent: Int = 0) {
        val size = quantities.size()
        // Without a product code the quantity may go down to zero (index -1)
        val minIndex = if (productCode < 0) -1 else 0
        quantityIndex += indent
        if (quantityIndex < 0) {
            quantityIndex = minIndex
        } else if (quantityIndex >= size) {
            quantityIndex = size - 1
        }
        // A negative position shows 0; otherwise the label shows the array's value for
        // quantityIndex.
        binding.textBookShopAddToCartQuantity.text = "${if (quantityIndex >= 0) quantities[quantityIndex] else 0}"
        // Minus stays enabled while the position is above the lowest allowed one, and plus while
        // it is below the last entry.
        binding.imageButtonBookShopAddToCartMinus.isEnabled = quantityIndex > minIndex
        binding.imageButtonBookShopAddToCartPlus.isEnabled = quantityIndex < (size - 1)
    }

    /**
     * Both ticket and actionLabel must be called before build, since both are lateinit and build
     * reads them.
     */
    class Builder(private val context: Context) {

        private lateinit var shopItem: BookShopItemModel
        private lateinit var actionLabel: String
        private var productCode = -1
        private var quantity = 1
        private var callback: ((Int) -> Unit)? = null

        fun ticket(shopItem: BookShopItemModel): Builder {
            this.shopItem = shopItem
            return this
        }

        fun actionLabel(actionLabel: String): Builder {
            this.actionLabel = actionLabel
            return this
        }

        /**
         * Resolves the string resource at once with the builder's context.
         */
        fun actionLabel(actionLabelResId: Int): Builder {
            return actionLabel(context.getString(actionLabelResId))
        }

        fun productCode(productCode: Int): Builder {
            this.productCode = productCode
            return this
        }

        fun quantity(quantity: Int): Builder{
            this.quantity = quantity
            return this
        }

        fun callback(callback: ((Int) -> Unit)): Builder {
            this.callback = callback
            return this
        }

        fun build(): BookShopAddToCartDialog = BookShopAddToCartDialog(context, shopItem, productCode, quantity, actionLabel, callback)
    }
}

/*
 * Shows basket entries in a RecyclerView, with each row inflated from holder_book_basket and
 * filled with quantity, label and formatted price. The item list is fixed at construction, so
 * different contents need a new adapter.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.extension.prettyPrice
import com.garlato.navitia.ui.bookticket.databinding.HolderBookBasketBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookBasketModel

import java.util.Locale

class BookBasketAdapter(
    private val items: List<BookBasketModel> = listOf()
) : RecyclerView.Adapter<BookBasketAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_book_basket, parent, false)

        return Holder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.fillView(items[position])
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused whenever the holder is rebound.
         */
        private val binding = HolderBookBasketBinding.bind(itemView)
        private val quantity = binding.textHolderBookBasketQuantity
        private val label = binding.textViewHolderBookBasketLabel
        private val price = binding.textViewHolderBookBasketPrice

        fun fillView(item: BookBasketModel) {
            // Locale.ENGLISH keeps the digits the same on every device locale, so a quantity of 3
            // shows as "3 x".
            quantity.text = String.format(Locale.ENGLISH, "%d x", item.quantity)
            label.text = item.label
            price.text = item.prettyPrice()
        }
    }
}

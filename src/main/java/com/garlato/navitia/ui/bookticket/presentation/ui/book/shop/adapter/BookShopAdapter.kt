/*
 * Shows shop categories and their items as one flat RecyclerView list. Positions, row count and
 * row lookup come from extension functions over the category list. The view type for each position
 * selects a header, add, edit or indent holder. A click disables the matching actions through the
 * view model's canClickStatus, then calls addToCart, removeFromCart or editFromCart.
 * onCanClickChanged, registered as canClickStatus's listener, stores the new flags on the item and
 * rebinds its row. Expanding or collapsing a header inserts or removes its item rows right after
 * it.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.extension.countItems
import com.garlato.navitia.ui.bookticket.core.extension.getCategoryIndexById
import com.garlato.navitia.ui.bookticket.core.extension.getItemById
import com.garlato.navitia.ui.bookticket.core.extension.getItemByPosition
import com.garlato.navitia.ui.bookticket.core.extension.update
import com.garlato.navitia.ui.bookticket.presentation.model.BookBasketModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopCategoryModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopViewModel

internal class BookShopAdapter(
    private val bookShopViewModel: BookShopViewModel,
    private var callback: BookShopAdapterCallback,
    private val items: MutableList<BookShopCategoryModel> = mutableListOf()
) :
    RecyclerView.Adapter<BookShopHolder>(), BookShopViewModel.CanClickStatus.ChangeListener {

    /**
     * Lets the host scroll the list once a category has been expanded.
     */
    interface BookShopAdapterCallback {
        fun scrollTo(position: Int)
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the passed list
     * don't reach it, though the models themselves are shared. Every row is then rebound.
     */
    fun update(items: List<BookShopCategoryModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * An unknown id is ignored. The model is changed in place before its row is notified. With one
     * category the row is the category index plus the item index, whatever the expanded state.
     * With several, one is added for the header, and the row is notified only if the category is
     * expanded. For example, category index 0 and item index 2 give row 2 with one category and
     * row 3 otherwise.
     */
    fun update(bookShopItem: BookShopItemModel) {
        val pair: Pair<BookShopCategoryModel, BookShopItemModel> = items.getItemById(bookShopItem.id) ?: return
        pair.second.update(bookShopItem)
        if(items.size == 1) {
            notifyItemChanged(items.getCategoryIndexById(pair.first.id) + pair.first.items.indexOf(pair.second))
        } else if (pair.first.expanded) {
            notifyItemChanged(items.getCategoryIndexById(pair.first.id) + pair.first.items.indexOf(pair.second) + 1)
        }
    }

    /**
     * Same lookup and row arithmetic as the item update, but the item is matched by the basket
     * model's id.
     */
    fun update(bookBasketModel: BookBasketModel) {
        val pair: Pair<BookShopCategoryModel, BookShopItemModel> = items.getItemById(bookBasketModel.id) ?: return
        pair.second.update(bookBasketModel)
        if(items.size == 1) {
            notifyItemChanged(items.getCategoryIndexById(pair.first.id) + pair.first.items.indexOf(pair.second))
        } else if (pair.first.expanded) {
            notifyItemChanged(items.getCategoryIndexById(pair.first.id) + pair.first.items.indexOf(pair.second) + 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookShopHolder {
        // Registered on every holder creation, so the adapter that last created a holder is the
        // one canClickStatus calls.
        bookShopViewModel.canClickStatus.changeListener = this
        return when (viewType) {
            CategoryTicketBookShopHolder.ID -> {
                CategoryTicketBookShopHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_book_shop_category, parent, false)
                )
            }
            AddTicketBookShopHolder.ID -> {
                AddTicketBookShopHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_book_shop_add, parent, false)
                )
            }
            // The literal 2 must match the edit type that getItemViewType returns for the "ilevia"
            // configuration.
            2 -> {
                EditTicketBookShopHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_book_shop_edit, parent, false)
                )
            }
            // The literal 3 must match the indent type that getItemViewType returns otherwise.
            3 -> {
                IndentTicketBookShopHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_book_shop_indent, parent, false)
                )
            }
            else -> {
                // Any type not produced by getItemViewType is rejected.
                throw Throwable("Wrong viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BookShopHolder, position: Int, payloads: MutableList<Any>) {
        // A category toggle notifies its header with the model as payload, so only its activated
        // state is refreshed. Every other bind falls back to the full two-argument bind.
        if(payloads.isNotEmpty() && payloads[0] is BookShopCategoryModel && holder is CategoryTicketBookShopHolder) {
            holder.update(payloads[0] as BookShopCategoryModel)
        }
        else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BookShopHolder, position: Int) {
        val itemByPosition = items.getItemByPosition(position)

        if (holder is CategoryTicketBookShopHolder) {

            holder.fillView(itemByPosition as BookShopCategoryModel)
            // expanded is flipped before the insert or remove notice, so countItems already
            // reflects the new row count. For example, a header at 4 with 3 items inserts rows 5
            // to 7.
            holder.itemView.setOnClickListener {
                val categoryModel = itemByPosition
                categoryModel.expanded = !categoryModel.expanded
                // Passing the model as payload sends this header through the partial bind above.
                notifyItemChanged(holder.absoluteAdapterPosition, itemByPosition)

                if (categoryModel.expanded) {
                    notifyItemRangeInserted(
                        holder.absoluteAdapterPosition + 1,
                        categoryModel.items.size
                    )
                    callback.scrollTo(holder.absoluteAdapterPosition)
                } else {
                    notifyItemRangeRemoved(
                        holder.absoluteAdapterPosition + 1,
                        categoryModel.items.size
                    )
                }
            }
        } else if (holder is AddTicketBookShopHolder) {

            holder.fillView(itemByPosition as BookShopItemModel)
            holder.buttonAddToCart.setOnClickListener {
                val item = itemByPosition
                // The flag blocks repeat clicks while a request is pending.
                if(item.canClick.addToCart) {
                    // Add and remove are both disabled for this row, keyed by its current adapter
                    // position.
                    bookShopViewModel.canClickStatus.addToCart = holder.absoluteAdapterPosition to false
                    bookShopViewModel.canClickStatus.removeFromCart = holder.absoluteAdapterPosition to false
                    bookShopViewModel.addToCart(item)
                }
            }

        } else if (holder is EditTicketBookShopHolder) {

            holder.fillView(itemByPosition as BookShopItemModel)
            holder.quantityEdit.setOnClickListener {
                val item = itemByPosition
                if (item.canClick.editFromCart) {
                    // Only editing is disabled for this row.
                    bookShopViewModel.canClickStatus.editFromCart = holder.absoluteAdapterPosition to false
                    bookShopViewModel.editFromCart(item)
                }
            }
        } else if (holder is IndentTicketBookShopHolder) {

            holder.fillView(itemByPosition as BookShopItemModel)

            holder.buttonQuantityMinus.setOnClickListener {
                val item = itemByPosition
                if (item.canClick.removeFromCart) {
                    // The button is also disabled directly, so it stops taking clicks before any
                    // rebind happens.
                    it.isEnabled = false
                    bookShopViewModel.canClickStatus.addToCart = holder.absoluteAdapterPosition to false
                    bookShopViewModel.canClickStatus.removeFromCart = holder.absoluteAdapterPosition to false
                    bookShopViewModel.removeFromCart(item)
                }
            }
            holder.buttonQuantityPlus.setOnClickListener {
                val item = itemByPosition
                if (item.canClick.addToCart) {
                    it.isEnabled = false
                    bookShopViewModel.canClickStatus.addToCart = holder.absoluteAdapterPosition to false
                    bookShopViewModel.canClickStatus.removeFromCart = holder.absoluteAdapterPosition to false
                    bookShopViewModel.addToCart(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Must agree with getItemByPosition, or binding will look up rows that don't exist.
        return items.countItems()
    }

    /**
     * Quantity 0 gives the add row (1). A nonzero quantity gives the edit row (2) under the
     * "ilevia" configuration and the indent row (3) otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items.getItemByPosition(position) is BookShopCategoryModel)
            CategoryTicketBookShopHolder.ID
        else if ((items.getItemByPosition(position) as BookShopItemModel).quantity == 0)
            AddTicketBookShopHolder.ID
        else if(BookTicketUI.getInstance().configurationType == "ilevia")
            2
        else 3
    }

    override fun onCanClickChanged(
        position: Int,
        type: BookShopViewModel.CanClickStatus.Type,
        canClick: Boolean
    ) {
        // The position must point at an item row, because the cast fails on a category header.
        val item = items.getItemByPosition(position) as BookShopItemModel
        when(type) {
            BookShopViewModel.CanClickStatus.Type.ADD_TO_CART -> {
                item.canClick.addToCart = canClick
            }
            BookShopViewModel.CanClickStatus.Type.EDIT_FROM_CART -> {
                item.canClick.editFromCart = canClick
            }
            BookShopViewModel.CanClickStatus.Type.REMOVE_FROM_CART -> {
                item.canClick.removeFromCart = canClick
            }
        }
        // Rebinds the row so its holder is filled again from the updated flags.
        notifyItemChanged(position)
    }
}

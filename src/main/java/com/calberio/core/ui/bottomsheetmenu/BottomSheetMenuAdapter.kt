package com.calberio.core.ui.bottomsheetmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.databinding.BottomSheetMenuItemBinding

/**
 * Items are replaced as a whole by update; the view model is handed to every holder it creates.
 */
class BottomSheetMenuAdapter(private val viewModel: BottomSheetMenuViewModel) : RecyclerView.Adapter<BottomSheetMenuViewHolder>() {

    private var items: MutableList<BottomSheetMenuItem> = ArrayList()

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     *
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetMenuViewHolder {
        // The view model goes to each holder so a row can report its click back.
        return BottomSheetMenuViewHolder(viewModel, BottomSheetMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: BottomSheetMenuViewHolder, position: Int) {
        // A position past the end leaves the holder unbound instead of throwing.
        val item = items.getOrNull(position) ?: return
        holder.bind(item)
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen until
     * the next update.
     */
    fun update(newItems: List<BottomSheetMenuItem>) {
        this.items.clear()
        this.items.addAll(newItems)
        // Redraws every row since no diff is computed; fine for short menus, costly for long ones.
        notifyDataSetChanged()
    }
}

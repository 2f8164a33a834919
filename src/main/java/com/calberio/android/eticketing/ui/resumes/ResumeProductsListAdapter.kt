/*
 * Binds each ResumeProductModelView to a data-bound row and gives the list differ its identity
 * rules. A row is the same product when the names match, and it is unchanged when the name, the
 * quantity and the formatted price all match.
 */
package com.calberio.android.eticketing.ui.resumes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsItemBinding
import com.calberio.android.eticketing.ui.common.DataBoundListAdapter

/**
 * The products of the basket summary, one row each with its name, quantity and price.
 */
class ResumeProductsListAdapter : DataBoundListAdapter<ResumeProductModelView, ResumeBuyTicketsItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ResumeBuyTicketsItemBinding =
        ResumeBuyTicketsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(binding: ResumeBuyTicketsItemBinding, item: ResumeProductModelView, isFirst: Boolean) {
        binding.item = item
    }

    /**
     * Two products with the same name count as one row, so a quantity change on that product shows
     * as an update of the row.
     */
    override fun areItemsTheSame(oldItem: ResumeProductModelView, newItem: ResumeProductModelView): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: ResumeProductModelView, newItem: ResumeProductModelView): Boolean =
        oldItem.name == newItem.name && oldItem.quantity == newItem.quantity && oldItem.price == newItem.price
}

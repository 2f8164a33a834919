/*
 * Binds a disruption card: the item goes to data binding, then any card options restyle the
 * container; payloads are ignored.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding

internal class DisruptionBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<DisruptionHomeItem, HomeBottomSheetItemDisruptionsBinding>
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)

        // With null options nothing is applied, so the container keeps its current styling.
        holder.item.cardOptions?.also { options ->
            options.applyOptionsToView(holder.binding.itemContainer)
        }
    }

}

package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding

/**
 * Delegate body for secure bike park rows; the click listener is set once per holder, while the
 * bind block reruns for every item the holder shows.
 */
internal class SecureBikeParkBinder(
    private val onClickListener: (ListItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<SecureBikePark, AroundMeBottomSheetItemSecureBikeParkBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<SecureBikePark, AroundMeBottomSheetItemSecureBikeParkBinding>
    ) = with(holder) {
        // Reads holder.item at click time, so a recycled holder reports the item it currently
        // shows.
        binding.cardView.setOnClickListener { onClickListener(holder.item) }
        bind {
            with(holder.binding) {
                with(AroundMeDataBindingAdapters) {
                    icon.applyColorAndBranding(
                        holder.item.iconRes,
                        holder.item.colorRes,
                        holder.item.brand
                    )
                }

                // A brand name, when present, replaces the park's own name as the title.
                title.text = holder.item.brand?.name ?: holder.item.name

                // The count is passed twice: once to pick the plural form, once as the format
                // argument.
                secureBikeStands.text = binding.root.context.resources.getQuantityString(
                    R.plurals.secure_bikes_secured_count,
                    holder.item.secureBikeStands,
                    holder.item.secureBikeStands
                )
                // Hidden at zero so an empty count line is never shown.
                secureBikeStands.isVisible = holder.item.secureBikeStands > 0

                distance.text = "${holder.item.distance} m"
            }
        }
    }
}

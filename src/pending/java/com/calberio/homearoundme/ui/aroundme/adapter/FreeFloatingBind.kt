package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding

internal class FreeFloatingBind(
    private val holder: AdapterDelegateViewBindingViewHolder<FreeFloatingVehicle, AroundMeBottomSheetItemFreeFloatingBinding>
) : (List<*>) -> Unit {

    /**
     * Payloads are ignored, so every bind redraws all fields in full.
     */
    override fun invoke(payloads: List<*>) = holder.run {

        binding.autonomy.setText(item.getAutonomy())
        // The autonomy text is always set, even when the battery group is hidden.
        binding.batteryGroup.visibility = if (item.canShowAutonomy()) View.VISIBLE else View.GONE

        AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(
            binding.icon,
            item.iconRes,
            item.colorRes,
            item.brand
        )
        AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(
            binding.title,
            item.brand,
            item.name ?: item.id
        )

        AroundMeDataBindingAdapters.distance(binding.distance, item.distance)

        val freeFloatingTypeNameRes = item.mode.getFreeFloatingTypeNameRes()
        // A mode with no free-floating type name is labelled with its mode name instead.
        if(freeFloatingTypeNameRes != null)
            AroundMeDataBindingAdapters.typeName(binding.description, freeFloatingTypeNameRes)
        else
            AroundMeDataBindingAdapters.modeName(binding.description, item.mode)
    }
}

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

        binding.autonomy.setText(item.autonomy)
        // The autonomy text is always set, even when the battery group is hidden.
        binding.batteryGroup.visibility = if (item.canShowAutonomy()) View.VISIBLE else View.GONE

        binding.icon.setIconFromIconColorAndOperator(
            item.iconRes,
            item.colorRes,
            item.brand
        )
        binding.title.setBrandNameOrOperatorNameOrDataName(
            item.brand,
            item.name ?: item.id
        )

        binding.distance.distance(item.distance)

        val freeFloatingTypeNameRes = item.mode.getFreeFloatingTypeNameRes()
        // A mode with no free-floating type name is labelled with its mode name instead.
        if(freeFloatingTypeNameRes != null)
            binding.description.typeName(freeFloatingTypeNameRes)
        else
            binding.description.modeName(item.mode)
    }
}

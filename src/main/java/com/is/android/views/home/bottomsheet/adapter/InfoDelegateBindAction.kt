/*
 * Fills an info card on each bind: the description is parsed as HTML with images resolved through
 * CoilImageGetterHelper, links are made tappable, the container is clickable only with a link, and
 * the icon follows the type.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.design.R
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding
import com.`is`.android.helper.CoilImageGetterHelper
import com.`is`.android.tools.Tools
import com.calberio.core.R as CoreR

internal class InfoDelegateBindAction(private val holder: AdapterDelegateViewBindingViewHolder<Info, HomeBottomSheetItemInfoBinding>) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.data = holder.item

        val imageGetter = CoilImageGetterHelper(holder.context, holder.binding.description)

        with(holder.binding.description) {
            setLinkTextColor(Tools.color(R.color.networkPrimaryColor))
            movementMethod = LinkMovementMethod.getInstance()
            // Flag 0 is HtmlCompat's legacy mode; a null description clears any text left from a
            // previous item.
            text = holder.item.description?.let { HtmlCompat.fromHtml(it, 0, imageGetter, null) }
        }

        // Runs after InfoDelegateBinder's setOnClickListener, which makes the view clickable, so
        // items without a link stop taking taps.
        holder.binding.itemContainer.isClickable = holder.item.link != null

        // The when has no else branch, so every Info.Type must map to an icon or this will not
        // compile.
        holder.item.type?.let {
            holder.binding.icon.setImageResource(when (it) {
                Info.Type.INFO -> R.drawable.ic_banner_circle_info
                Info.Type.IMPORTANT -> CoreR.drawable.ic_alert_orange_24dp
                Info.Type.QUESTION -> CoreR.drawable.ic_banner_circle_question
                Info.Type.CHECK -> R.drawable.ic_banner_circle_check
                Info.Type.CONE -> CoreR.drawable.ic_banner_circle_cone
            })
        }

        holder.item.cardOptions?.let { it.applyOptionsToView(holder.binding.itemContainer) }
    }
}

package com.calberio.homearoundme.domain

import android.content.Context
import com.calberio.core.data.transport.BorderType
import com.calberio.core.data.transport.borderType
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem

/**
 * Whether the item's brand logo is drawn in a bordered pin: not when the icon style of its point
 * of interest category, or else of its mode, is "none".
 */
fun MapItem.shouldHaveBorder(context: Context): Boolean = when (this) {
    is AroundMeItem.HasPoi -> poi.borderType(context) != BorderType.None
    is AroundMeItem.Modded -> mode.borderType(context) != BorderType.None
    else -> true
}

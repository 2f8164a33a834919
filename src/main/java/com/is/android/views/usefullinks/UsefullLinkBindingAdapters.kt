/*
 * Binding adapter that hands a non-null useful-link list to the RecyclerView's adapter.
 */
package com.`is`.android.views.usefullinks

import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.data.usefullinks.model.UsefulLink

object UsefullLinkBindingAdapters {
    @JvmStatic
    fun RecyclerView.bindUsefullinksItems(items: List<UsefulLink>?) {
        items?.also {
            (adapter as UsefulLinkAdapter).update(it)
        }
    }
}

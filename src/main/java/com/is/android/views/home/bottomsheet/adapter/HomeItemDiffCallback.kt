/*
 * Lets DiffUtil match old and new home rows by handing every check to the HomeItem itself, so each
 * item type keeps its own identity, content and payload rules.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.calberio.core.feature.home.HomeItem

/**
 * Compares home rows by the items' own rules: identity, content and change payload.
 */
internal object HomeItemDiffCallback : DiffUtil.ItemCallback<HomeItem>() {

    override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean = oldItem.isTheSameAs(newItem)

    /**
     * Silences the DiffUtilEquals lint here, since the comparison goes through each item's own
     * hasTheSameContentAs.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean = oldItem.hasTheSameContentAs(newItem)

    /**
     * A null payload makes the adapter rebind the whole row.
     */
    override fun getChangePayload(oldItem: HomeItem, newItem: HomeItem): Any? = oldItem.getChangePayloadFor(newItem)
}

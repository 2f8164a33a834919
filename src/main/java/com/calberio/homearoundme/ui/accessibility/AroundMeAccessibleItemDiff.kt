/*
 * Hands both DiffUtil checks to the items themselves, so identity is judged first by stop area id
 * and then by full content.
 */
package com.calberio.homearoundme.ui.accessibility

import androidx.recyclerview.widget.DiffUtil

internal object AroundMeAccessibleItemDiff : DiffUtil.ItemCallback<AroundMeAccessibleItem>() {

   override fun areContentsTheSame(
      oldItem: AroundMeAccessibleItem,
      newItem: AroundMeAccessibleItem
   ): Boolean {
      return oldItem.hasTheSameContentAs(newItem)
   }

   override fun areItemsTheSame(
      oldItem: AroundMeAccessibleItem,
      newItem: AroundMeAccessibleItem
   ): Boolean {
      return oldItem.isTheSameAs(newItem)
   }
}

package com.`is`.android.views.schedules.base

/**
 * A row that may be a recent item, whose menu button reports to menuClickListener.
 */
interface RecentViewHolder {
    val menuClickListener: MenuClickListener?
}

package com.calberio.menu.menu.licences

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same licence when their titles match; their contents are the same when every field
 * matches.
 */
object LicenseDiff : DiffUtil.ItemCallback<LicenseModel>() {
    override fun areItemsTheSame(oldItem: LicenseModel, newItem: LicenseModel): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: LicenseModel, newItem: LicenseModel): Boolean =
        oldItem == newItem
}

/*
 * Feeds LicenseModel items into the list. It creates each row from the inflated item layout and
 * binds it by position. LicenseDiff is passed to compare items when a new list is submitted.
 */
package com.calberio.menu.menu.licences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.calberio.menu.databinding.LicensesItemBinding

class LicensesAdapter : ListAdapter<LicenseModel, LicenseViewHolder>(LicenseDiff) {
    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        // getItem has a platform type from Java, so a null result skips binding instead of
        // failing.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = LicensesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LicenseViewHolder(binding)
    }
}

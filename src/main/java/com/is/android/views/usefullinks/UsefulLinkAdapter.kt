/*
 * Binds useful links into RecyclerView rows through data binding. update swaps in the new list and
 * redraws every row. Each bound row points its more-info button at the url of the link it now
 * shows.
 */
package com.`is`.android.views.usefullinks

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.databinding.UsefulLinkItemListBinding

/**
 * The useful links list: each row shows a link's title and description, and its more-info button
 * opens the link's url.
 */
class UsefulLinkAdapter : RecyclerView.Adapter<UsefulLinkAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until update is called.
     */
    private var items: List<UsefulLink> = emptyList()

    fun update(links: List<UsefulLink>) {
        items = links
        // There is no diffing, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(UsefulLinkItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from the RecyclerView and stays below getItemCount, so the lookup
        // stays within the list.
        holder.bind(this, items[position])
    }

    class ViewHolder(private val binding: UsefulLinkItemListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter: UsefulLinkAdapter, item: UsefulLink) {
            binding.setItem(item)
            // The listener is set again on every bind, so a recycled row opens the link it shows
            // now and not the one it showed before.
            binding.moreInfoAction.setOnClickListener { onMoreInfoClick(adapter, item, it) }
            // Applies the new item at once, so the row never shows the previous link's text for a
            // frame.
            binding.executePendingBindings()
        }

        companion object {
            /** Opens the link's url in the app that views it. */
            @JvmStatic
            fun onMoreInfoClick(adapter: UsefulLinkAdapter, item: UsefulLink, view: View) {
                // Builds a view intent for the parsed url. The new-task flag lets the intent start
                // from any view context, not only an activity.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextCompat.startActivity(view.context, intent, null)
            }
        }
    }
}

/*
 * Binds one licence row and opens its links in a browser or other viewing app. The adapter creates
 * the holder once and calls bind each time the row is recycled for an item. Binding sets the
 * data-binding variable, underlines both link views and installs click listeners. When a link is
 * tapped, the companion helper reads the URL from the view's displayed text, not from the model.
 * It then starts an ACTION_VIEW activity for that URL.
 */
package com.calberio.menu.menu.licences

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.databinding.LicensesItemBinding

class LicenseViewHolder(private val binding: LicensesItemBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(license: LicenseModel) {
        binding.apply {
            data = license
            // OR-ing the flag keeps any flags already set, and it has no further effect when a
            // recycled row is bound again.
            link.paintFlags = link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            licenseLink.paintFlags = licenseLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // `this` inside apply is the binding, so each listener reads the link text of its own
            // row at click time.
            link.setOnClickListener { openLink(this, it) }
            licenseLink.setOnClickListener { openLicenseLink(this, it) }
            // Applies the new data now rather than on the next frame, so the recycled row has its
            // text before RecyclerView measures it.
            executePendingBindings()
        }
    }

    companion object {

        private fun openLink(binding: LicensesItemBinding, view: View) = with(view.context) {
            // The URL comes from whatever text data binding wrote into the view.
            val uri = Uri.parse(binding.link.text.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // NEW_TASK lets the start work even when the view's context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(this, intent, null)
        }

        private fun openLicenseLink(binding: LicensesItemBinding, view: View) = with(view.context) {
            val uri = Uri.parse(binding.licenseLink.text.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(this, intent, null)
        }
    }
}

/*
 * Draws a row of at most four 18dp mode icons, preferring commercial modes, whose icons load from
 * a URL, over plain modes, whose circle drawables are local; with both lists empty the row is
 * hidden.
 */
package com.calberio.search.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import coil.Coil
import coil.request.ImageRequest

import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.BucketHelper
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.dp2px

object SearchBindingAdapters {

    @JvmStatic
    fun displayModes(
        layout: LinearLayout,
        modes: List<Modes>,
        commercialModes: List<CommercialMode>,
    ) {
        // The row is cleared first because a bound layout can be filled again, and old icons would
        // otherwise stay next to new ones.
        layout.removeAllViews()
        val margin = layout.context.dp2px(2)
        val width = layout.context.dp2px(18)
        val height = layout.context.dp2px(18)

        val params = LinearLayout.LayoutParams(width, height)
        if (commercialModes.isNotEmpty()) {
            layout.visibility = View.VISIBLE
            // Four are taken before blank ids are dropped, so a blank id among them lowers the
            // count: ids a, blank, c, d, e give three icons.
            commercialModes
                .take(4)
                .filter { commercialMode ->
                    commercialMode.id.isNotBlank()
                }.forEach { commercialMode ->
                    layout.addView(ImageView(layout.context).apply {
                        params.setMargins(0, margin, margin, margin)
                        layoutParams = params
                        val modeIconUrl = BucketHelper.getModeIconUrl(commercialMode.iconName())
                        // Coil loads the image asynchronously into this view, so the icon can
                        // appear later than the row itself.
                        Coil.imageLoader(context).enqueue(
                            ImageRequest.Builder(context).data(modeIconUrl).target(this).build()
                        )
                    })
                }
        } else if (modes.isNotEmpty()) {
            layout.visibility = View.VISIBLE
            modes.take(4).forEach { mode ->
                layout.addView(ImageView(layout.context).apply {
                    params.setMargins(0, margin, margin, margin)
                    layoutParams = params
                    // A mode with no drawable still adds its empty ImageView, which keeps its slot
                    // in the row.
                    mode.getDrawableCircle(context)?.let {
                        setImageDrawable(it)
                    }
                })
            }
        } else {
            layout.visibility = View.GONE
        }
    }
}

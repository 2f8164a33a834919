/*
 * Binds a favorite-line row in the home bottom sheet. It wires a click that hands the current item
 * to HomeItemInteraction, then on each bind fills the name, mode icon and line icon and rebuilds
 * the disruption rows from the item. While disruptions are refreshing, no rows are shown.
 * Otherwise there is one row per disruption, or a single "valid" row when the list is null or
 * empty. The container gets a bordered background and the item gets vertical margins on every
 * bind.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.disruptions.getDrawable
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.tools.Makeup
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconViewV2
import com.`is`.android.components.view.ModeIconView
import com.`is`.android.databinding.DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding
import com.`is`.android.domain.network.location.line.getLineColor
import com.`is`.android.domain.network.location.line.getTextLineColor
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.sharedextensions.getCompatColor

internal class FavoriteLineDelegateBinder(private val listener: HomeItemInteraction) :
  (AdapterDelegateViewBindingViewHolder<FavoriteLine, HomeBottomSheetItemFavoriteLineBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<FavoriteLine, HomeBottomSheetItemFavoriteLineBinding>) {

    // Set once per holder, outside bind; the handler reads holder.item when the click happens, so
    // it always reports the item bound at that moment.
    holder.binding.lineDisruptionView.root.setOnClickListener {
      onFavoriteLineClick(holder, listener)
    }

    holder.bind {
      holder.binding.root.run {
        val line = holder.item.line
        // False while refreshing even if an older list is present, so stale disruptions never
        // drive the layout below.
        val hasDisruptions =
          !holder.item.refreshingDisruptions && !holder.item.disruptions.isNullOrEmpty()
        // Null when lname is null or blank. Otherwise, e.g. lname "A" and subnetworkname "North"
        // give "A - North", and an empty subnetworkname gives just "A", built through Makeup with
        // the grey_roadmap color.
        val lineName =
          line.lname
            ?.takeIf(String::isNotBlank)
            ?.let { lineName ->
              Makeup.create()
                .append(line.lname)
                .append(
                  if (line.subnetworkname.isNotEmpty()) {
                    " - "
                  } else {
                    ""
                  }
                )
                .append(line.subnetworkname)
                .color(context.getCompatColor(R.color.grey_roadmap))
                .apply()
            }

        // A null lineName clears the text, so a recycled row never keeps the previous line's name.
        findViewById<TextView>(R.id.stop_name).text = lineName
        findViewById<ModeIconView>(R.id.mode_icon_view).build(
          Modes.fromEnum(
            line.mode
          )
        )
        findViewById<LineIconViewV2>(R.id.line_icon_view).build(
          id = line.id,
          lineColor = line.getLineColor(),
          textColor = line.getTextLineColor(),
          iconLineName = line.sname,
          imageTimestamp = line.imageTimestamp,
          imageName = line.imageName,
        )

        // Disruptions
        val disruptionsContainer = findViewById<ViewGroup>(R.id.disruptions_layout)
        // Rows are added on every bind, so the recycled container must be emptied first or rows
        // from earlier items would pile up.
        disruptionsContainer.removeAllViews()
        // While refreshing, the container stays empty.
        if (!holder.item.refreshingDisruptions) {
          var disruptionCount = 1
          // The double negation is true exactly when hasDisruptions is; e.g. 3 disruptions give 3
          // rows, none give the default single row.
          if (!hasDisruptions.not()) {
            disruptionCount = holder.item.disruptions?.size ?: 1
          }

          for (i in 0 until disruptionCount) {
            val disruptionBinding =
              DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding.inflate(
                LayoutInflater.from(context), disruptionsContainer, false
              )

            val disruptionName: String
            @DrawableRes val disruptionIconRes: Int
            if (hasDisruptions.not()) {
              disruptionName = holder.context.getString(CoreR.string.traffic_valid)
              disruptionIconRes = DesignR.drawable.ic_valid
            } else {
              // i is always within bounds because disruptionCount equals the list size in this
              // branch.
              val disruption: Disruption? = holder.item.disruptions?.get(i)
              disruptionName = disruption?.title ?: ""
              // Falls back to the valid icon when the disruption yields no drawable.
              disruptionIconRes = disruption?.getDrawable() ?: DesignR.drawable.ic_valid
            }

            disruptionBinding.disruptionName.text = disruptionName
            disruptionBinding.disruptionIcon.setImageResource(disruptionIconRes)
            disruptionsContainer.addView(disruptionBinding.root)
          }
        }

        disruptionsContainer.run {
          setBackgroundResource(
            if (hasDisruptions) {
              R.drawable.bg_rounded_card_radius_8_grey_light_with_border_selectable
            } else {
              // 0 removes any background a previous binding set on this recycled container.
              0
            }
          )
        }

        val margin =
          holder.context.dp2pxFromRes(CoreR.dimen.home_bottom_sheet_margin_adapter_item)
        // Reapplied on each bind; the cast requires the root to be laid out directly by a
        // RecyclerView.
        val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        lp.setMargins(0, margin, 0, margin)
      }
    }
  }

  private companion object {
    /**
     * Kept in the companion so the listener set in invoke needs only the holder and listener, not
     * captured item state.
     */
    fun onFavoriteLineClick(
      holder: AdapterDelegateViewBindingViewHolder<FavoriteLine, HomeBottomSheetItemFavoriteLineBinding>,
      listener: HomeItemInteraction
    ) {
      listener.onFavoriteLineItemClick(holder.item)
    }
  }
}

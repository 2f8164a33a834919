/*
 * Binds a favorite-schedule row in the home bottom sheet. Card and menu click listeners are set
 * once per holder and read holder.item only when clicked, so they act on whatever item is
 * currently bound. On each bind, the rendering of mode, line, stop, direction, realtime and menu
 * views is handed to FavoriteNextDeparturesV2GenericAdapterDelegate.bindFavoriteNextDeparture
 * together with the shared inflater. After that, the item gets vertical margins and, when present,
 * its card options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteScheduleBinding
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.views.schedules.favoritesv2.adapterdelegates.FavoriteNextDeparturesV2GenericAdapterDelegate

internal class FavoriteScheduleDelegateBinder(private val listener: HomeItemInteraction) :
  (AdapterDelegateViewBindingViewHolder<FavoriteSchedule, HomeBottomSheetItemFavoriteScheduleBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<FavoriteSchedule, HomeBottomSheetItemFavoriteScheduleBinding>) {
    holder.binding.lineDisruptionView.root.setOnClickListener {
      onFavoriteScheduleClick(holder, listener)
    }

    holder.binding.lineDisruptionView.menu.setOnClickListener {
      onFavoriteScheduleMenuClick(holder, listener)
    }

    // Created once per holder and reused on every bind instead of being rebuilt each time.
    val inflater = LayoutInflater.from(holder.context)
    holder.bind {
      val view = holder.binding.lineDisruptionView

      FavoriteNextDeparturesV2GenericAdapterDelegate.bindFavoriteNextDeparture(
        holder.item.favoriteSchedule,
        holder.item.nextDeparture,
        holder.item.disruptionCategory,
        holder.item.disruptionCriticity,
        view.modeIconView,
        view.lineInfoLayout,
        view.stopName,
        view.toLabel,
        view.toValue,
        view.realtimeLayout,
        view.favoriteStopArea,
        view.cityStopArea,
        view.showScheduleGroup,
        view.menu,
        inflater
      )

      val margin =
        holder.context.dp2pxFromRes(R.dimen.home_bottom_sheet_margin_adapter_item)
      // The cast requires the root to sit directly in a RecyclerView; margins are set on every
      // bind so recycled views stay consistent.
      val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams
      lp.setMargins(0, margin, 0, margin)
      // Only called when the item carries card options; a null cardOptions skips this step.
      holder.item
        .cardOptions
        ?.let { cardsOptions ->
          cardsOptions.applyOptionsToView(holder.binding.itemContainer)
        }
    }
  }

  private companion object {
    fun onFavoriteScheduleClick(
      holder: AdapterDelegateViewBindingViewHolder<FavoriteSchedule, HomeBottomSheetItemFavoriteScheduleBinding>,
      listener: HomeItemInteraction
    ) {
      val nextDeparture: NextDeparturesResponse? = holder.item.nextDeparture
      // False when nextDeparture is null or hasResult() is false, so the listener learns whether
      // next-departure data is available for this item.
      val isNextFeatureEnable = nextDeparture != null && nextDeparture.hasResult()
      listener.onFavoriteScheduleItemClick(holder.item, isNextFeatureEnable)
    }

    fun onFavoriteScheduleMenuClick(
      holder: AdapterDelegateViewBindingViewHolder<FavoriteSchedule, HomeBottomSheetItemFavoriteScheduleBinding>,
      listener: HomeItemInteraction
    ) {
      // Forwards the item bound at click time to the menu handler.
      listener.onFavoriteScheduleMenuItemClick(holder.item)
    }
  }
}

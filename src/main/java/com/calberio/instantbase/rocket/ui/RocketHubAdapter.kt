/*
 * Builds the RecyclerView adapter for the rocket hub list. Each item kind has its own view-binding
 * delegate, chosen by a type check on the RocketHubItem, and list updates are diffed in the
 * background through RocketHubDiffCallback. Card delegates send clicks to one shared callback. The
 * horizontal row delegate nests a second adapter that only knows the average and big card
 * delegates, so a row of cards scrolls inside the outer vertical list.
 */
package com.calberio.instantbase.rocket.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.view.isVisible
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.DefaultItem
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.util.hasFeature
import com.calberio.design.R
import com.calberio.instantbase.rocket.R as RocketR
import com.calberio.instantbase.rocket.databinding.RocketCardAverageItemBinding
import com.calberio.instantbase.rocket.databinding.RocketCardBigItemBinding
import com.calberio.instantbase.rocket.databinding.RocketCardSmallItemBinding
import com.calberio.instantbase.rocket.databinding.RocketDefaultItemBinding
import com.calberio.instantbase.rocket.databinding.RocketHeaderItemBinding
import com.calberio.instantbase.rocket.databinding.RocketHorizontalRecyclerItemBinding
import com.calberio.instantbase.rocket.databinding.RocketLargeHeaderItemBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.rubensousa.decorator.LinearMarginDecoration
import java.util.Locale

/**
 * Delegates are registered in the order listed, and the library gives an item to the first
 * delegate whose check matches. Custom delegates are spread in last, so they only receive items
 * that no built-in delegate claims.
 */
fun rocketHubAdapter(onClickListener: (RocketHubItem) -> Unit, headerTextAllCaps: Boolean, vararg customDelegates: AdapterDelegate<List<RocketHubItem>>)
  = AsyncListDifferDelegationAdapter(
  RocketHubDiffCallback,
  headerDelegate(headerTextAllCaps),
  defaultDelegate(onClickListener),
  cardAverageDelegate(onClickListener),
  cardBigDelegate(onClickListener),
  horizontalScrollDelegate(onClickListener),
  cardSmallDelegate(onClickListener),
  largeHeaderDelegate(headerTextAllCaps),
  *customDelegates
)

private fun headerDelegate(headerTextAllCaps: Boolean) = adapterDelegateViewBinding<
  HeaderItem,
  RocketHubItem,
  RocketHeaderItemBinding>(
  { inflater, root -> RocketHeaderItemBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is HeaderItem }
) {
  bind {
    // In all-caps mode the header is at least 56dp tall. A value of 0 lets the row shrink to fit
    // its text.
    binding.rootView.minHeight = if (headerTextAllCaps) binding.rootView.context.dp2px(56) else 0
    binding.title.apply {
      text = item.title
      isAllCaps = headerTextAllCaps
      // getDimensionPixelSize already returns pixels, so the size is applied with COMPLEX_UNIT_PX
      // to avoid scaling it a second time.
      setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        binding.rootView.context.resources.getDimensionPixelSize(
          when (headerTextAllCaps) {
            true -> RocketR.dimen.header_size_all_caps
            else -> RocketR.dimen.header_size_no_caps
          }
        ).toFloat()
      )
    }
    binding.description.apply {
      text = item.description
      // Visibility is set on every bind because views are recycled. A header without a description
      // must hide a description view left visible by an earlier item.
      isVisible = item.description != null
    }
  }
}


private fun largeHeaderDelegate(headerTextAllCaps: Boolean) = adapterDelegateViewBinding<
  HeaderItem,
  RocketHubItem,
  RocketLargeHeaderItemBinding>(
  { inflater, root -> RocketLargeHeaderItemBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is HeaderItem }
) {
  bind {
    binding.title.apply {
      text = item.title
    }
    binding.description.apply {
      text = item.description
      isVisible = item.description != null
    }
    binding.title.apply {
      isAllCaps = headerTextAllCaps
    }
  }
}

private fun defaultDelegate(onClickListener: (RocketHubItem) -> Unit) = adapterDelegateViewBinding<
  DefaultItem,
  RocketHubItem,
  RocketDefaultItemBinding>(
  { inflater, root -> RocketDefaultItemBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is DefaultItem }
) {
  // The listener is attached once, when the view holder is created. It reads item only when
  // clicked, so it always reports the item currently bound.
  binding.rootView.setOnClickListener { onClickListener(item) }
  bind {
    binding.title.apply {
      // Only the first character is uppercased, using the default locale; for example "bus stop"
      // becomes "Bus stop". A null title stays null.
      text = item.title?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }
    binding.icon.apply {
      setImageResource(item.iconRes)
      backgroundTintList = binding.root.context.getCompatColorList(item.colorRes)
    }
  }
}

private fun cardAverageDelegate(onClickListener: (RocketHubItem) -> Unit) = adapterDelegateViewBinding<
  CardItem.Average,
  RocketHubItem,
  RocketCardAverageItemBinding>(
  { inflater, root -> RocketCardAverageItemBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is CardItem.Average }
) {
  binding.rootView.setOnClickListener { onClickListener(item) }
  // Square card side: screen width / 2.5 minus a 7dp margin
  val cardSize by lazy {
    // Runs once per view holder, on its first bind. For example, a 1080 px wide screen gives 432,
    // and minus 7dp at density 3 (21 px) that is 411 px.
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    ((size.x / 2.5).toInt()) - context.dp2px(7)
  }
  bind {
    binding.apply {
      // The square size is forced only when the MaasPro feature is absent. Otherwise the layout's
      // own dimensions apply.
      if (!context.hasFeature(MaasPro)) {
        constraintContainer.layoutParams.width = cardSize
        constraintContainer.layoutParams.height = cardSize
      }
      title.text = item.title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
      // A remote icon is loaded with Coil and fades in. Otherwise the local resource is tinted
      // white and also set into both background image views.
      if (item.iconUrl != null) {
        icon.load(item.iconUrl) {
          crossfade(true)
        }
      } else {
        icon.setImageResource(item.iconRes)
        icon.imageTintList = context.getCompatColorList(R.color.white)
        iconBackground.setImageResource(item.iconRes)
        iconDarkBackground.setImageResource(item.iconRes)
      }
      // The card colour also becomes the shadow colour, but only on API 28 and above, where these
      // outline properties exist.
      rootView.setCardBackgroundColor(
        rootView.context.getCompatColor(item.colorRes).apply {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootView.outlineAmbientShadowColor = this
            rootView.outlineSpotShadowColor = this
          }
        }
      )
      // A card with no actions is not clickable and gets a translucent white overlay. Clearing the
      // background in the other branch stops a recycled view from keeping that overlay.
      rootView.isClickable = item.actions.isNotEmpty()
      if (item.actions.isEmpty()) {
        constraintContainer.setBackgroundResource(R.color.white_alpha_50)
      } else constraintContainer.background = null
    }
  }
}

private fun cardBigDelegate(onClickListener: (RocketHubItem) -> Unit) = adapterDelegateViewBinding<
  CardItem.Big,
  RocketHubItem,
  RocketCardBigItemBinding>(
  { inflater, root -> RocketCardBigItemBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is CardItem.Big }
) {
  // Behaves like the average card delegate, but never forces a square size.
  binding.rootView.setOnClickListener { onClickListener(item) }
  bind {
    binding.apply {
      title.text = item.title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
      if (item.iconUrl != null) {
        icon.load(item.iconUrl) {
          crossfade(true)
        }
      } else {
        icon.setImageResource(item.iconRes)
        icon.imageTintList = context.getCompatColorList(R.color.white)
        iconBackground.setImageResource(item.iconRes)
        iconDarkBackground.setImageResource(item.iconRes)
      }
      rootView.setCardBackgroundColor(
        rootView.context.getCompatColor(item.colorRes).apply {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootView.outlineAmbientShadowColor = this
            rootView.outlineSpotShadowColor = this
          }
        }
      )
      rootView.isClickable = item.actions.isNotEmpty()
      if (item.actions.isEmpty()) {
        constraintContainer.setBackgroundResource(R.color.white_alpha_50)
      } else constraintContainer.background = null
    }
  }
}

private fun horizontalScrollDelegate(onClickListener: (RocketHubItem) -> Unit) = adapterDelegateViewBinding<
  HorizontalRecyclerItem,
  RocketHubItem,
  RocketHorizontalRecyclerItemBinding>(
  { inflater, root -> RocketHorizontalRecyclerItemBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is HorizontalRecyclerItem }
) {
  // The inner adapter is created once per view holder and reused on every bind, so only the item
  // list changes.
  val adapter = horizontalCardsAdapter(onClickListener)
  bind {
    binding.apply {
      rootView.adapter = adapter
      adapter.setItems(item.items)
      // The count check stops a new margin decoration from being stacked on each rebind of the
      // same recycled row.
      if (rootView.itemDecorationCount == 0) {
        rootView.addItemDecoration(
          LinearMarginDecoration(
            leftMargin = context.dp2px(8),
            rightMargin = context.dp2px(8)
          )
        )
      }
    }
  }
}

private fun cardSmallDelegate(onClickListener: (RocketHubItem) -> Unit) = adapterDelegateViewBinding<
  CardItem.Small,
  RocketHubItem,
  RocketCardSmallItemBinding>(
  { inflater, root -> RocketCardSmallItemBinding.inflate(inflater, root, false) },
  { item, _, _ -> item is CardItem.Small }
) {
  binding.rootView.setOnClickListener { onClickListener(item) }
  bind {
    binding.apply {
      title.text = item.title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
      if (item.iconUrl != null) {
        icon.load(item.iconUrl)
        // The tint is cleared for remote icons because a recycled view may still carry the white
        // tint from an earlier resource bind.
        icon.imageTintList = null
      } else {
        // Local resource icons also go through Coil, so this load replaces any remote load still
        // pending on a recycled view.
        icon.load(item.iconRes)
        icon.imageTintList = context.getCompatColorList(R.color.white)
      }
      background.backgroundTintList = binding.root.context.getCompatColorList(item.colorRes)
    }
  }
}

/**
 * Registers only the average and big card delegates and passes them the outer click callback, so
 * clicks inside a row reach the same handler.
 */
private fun horizontalCardsAdapter(onClickListener: (RocketHubItem) -> Unit) = AsyncListDifferDelegationAdapter(
  RocketHubDiffCallback,
  cardAverageDelegate(onClickListener),
  cardBigDelegate(onClickListener)
)

/*
 * Supplies the view-binding inflaters and per-row set-up blocks for settings rows: default rows,
 * checkable circles, a nested list of circles, dividers and headers. The adapter-delegates library
 * runs each set-up block once per view holder, and it runs the `bind` callback each time an item
 * is bound. Each click listener reads `item` when the click happens, so it acts on whatever item
 * is bound at that moment. For checkable circles, a `Bundle` payload refreshes only the check
 * mark, and any other bind redraws the whole row.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleListBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDefaultBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDividerBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBinding

/*
 * The bindings and row set-ups of the settings delegates that settingsAdapter (SettingsAdapterKt.kt)
 * puts together.
 */
internal val defaultDelegateInflater: (LayoutInflater, ViewGroup) -> SettingsItemDefaultBinding =
        { layoutInflater, root -> SettingsItemDefaultBinding.inflate(layoutInflater, root, false) }

/**
 * The listener is attached once per holder, but `item` is looked up on each click, so a recycled
 * row passes its current item to `action`.
 */
internal val defaultDelegateBlock: AdapterDelegateViewBindingViewHolder<SettingsItem.Default, SettingsItemDefaultBinding>.() -> Unit =
    {
        binding.root.setOnClickListener {
            item.action(item)
        }
        bind {
            binding.setData(item)
        }
    }

internal val checkableCircleDelegateBlock: AdapterDelegateViewBindingViewHolder<SettingsItem.CheckableCircleButton, SettingsItemCheckableCircleBinding>.() -> Unit =
    {
        bind { payloads ->
            val payload = payloads.firstOrNull()
            // A Bundle payload only carries the new checked state
            if (payload is Bundle) {
                // Only the first payload is checked. INVISIBLE rather than GONE keeps the mark's
                // space, so the row keeps its size when toggled.
                binding.settingsActive.visibility = if (payload.getBoolean(SettingsItem.CheckableCircleButton.BUNDLE_CHECKED)) View.VISIBLE else View.INVISIBLE
            } else {
                with(binding) {

                    title.text = item.title

                    // Both image sources are optional. If both are set, the resource shows at once
                    // and the Coil image replaces it when the download finishes.
                    item.icon?.let {
                        settingsIcon.setImageResource(it.icon)
                    }

                    // Coil loads the image asynchronously into `settingsIcon`, so the request can
                    // finish after this bind has returned.
                    item.iconUrl?.let { url ->
                        Coil.imageLoader(settingsIcon.context).enqueue(
                            ImageRequest.Builder(settingsIcon.context).data(url).target(settingsIcon).build()
                        )
                    }

                    settingsActive.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        binding.root.setOnClickListener {
            (item.clickAction)(item)
        }
    }

internal val checkableCircleListInflater: (LayoutInflater, ViewGroup) -> SettingsItemCheckableCircleListBinding =
        { layoutInflater, root -> SettingsItemCheckableCircleListBinding.inflate(layoutInflater, root, false) }

internal class CheckableCircleListBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SettingsItem.CheckableCircleList, SettingsItemCheckableCircleListBinding>,
    private val recyclerViewPool: RecyclerView.RecycledViewPool?,
) : (List<Any>) -> Unit {

        /**
         * Every bind builds a new inner adapter and layout manager and ignores the payloads, so
         * the nested list is rebuilt instead of diffed against the previous one.
         */
        override fun invoke(payloads: List<Any>) = with(holder) {
            val adp = AsyncListDifferDelegationAdapter(AroundMeDiffCallback, checkableCircleDelegate())
            adp.items = item.items
            binding.circleRecycler.adapter = adp
            // A flexbox row places the circles left to right and wraps them onto new lines when
            // the width runs out.
            binding.circleRecycler.layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                flexDirection = FlexDirection.ROW
            }
            // Passing a shared pool lets several nested lists reuse circle views. A null pool
            // leaves this list with a pool of its own.
            binding.circleRecycler.setRecycledViewPool(recyclerViewPool)
        }
    }

internal val dividerDelegateInflater: (LayoutInflater, ViewGroup) -> SettingsItemDividerBinding =
        { layoutInflater, root -> SettingsItemDividerBinding.inflate(layoutInflater, root, false) }

/**
 * A divider has no data, so nothing is bound.
 */
internal val dividerDelegateBlock: AdapterDelegateViewBindingViewHolder<SettingsItem, SettingsItemDividerBinding>.() -> Unit =
    {

    }

/**
 * `attachToParent` is false because RecyclerView adds each row view to its parent itself.
 */
internal val headerDelegateInflater: (LayoutInflater, ViewGroup) -> SettingsItemHeaderBinding =
        { layoutInflater, root -> SettingsItemHeaderBinding.inflate(layoutInflater, root, false) }

internal val headerDelegateBlock = HeaderDelegateConfig

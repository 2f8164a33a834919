/*
 * Binds the proposed-trips card. The create-trip click listener is set once per holder. On each
 * bind, the item is set on the data binding and a fresh trip adapter is filled with at most three
 * ads inside a ViewPager2 carousel. A page transformer pulls neighbouring pages inward, and a
 * TabLayoutMediator links the tabs to the pages. The mediator reference lives in the holder's
 * setup scope across rebinds, so the previous mediator is detached before a new one is attached.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripsBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.dp2pxFromRes

internal class ProposedTripsBinder(
    private val listener: HomeItemInteraction
) : (AdapterDelegateViewBindingViewHolder<ProposedTrip, HomeBottomSheetItemProposedTripsBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProposedTrip, HomeBottomSheetItemProposedTripsBinding>) {
        // The click reads holder.item when it fires, so it reports whichever trip is bound at that
        // moment.
        holder.binding.ButtonProposeTrip.setOnClickListener {
            onCreateTripClick(
                listener = listener,
                holder = holder,
                view = it
            )
        }

        // The bind lambda captures this variable, so each holder keeps a single reference that
        // survives rebinds.
        var tabLayoutMediator: TabLayoutMediator? = null

        holder.bind {
            holder.binding.root.let { view ->
                holder.binding.data = holder.item

                // A new adapter is built on every bind, and it forwards item taps to
                // onTripItemClick.
                val adapter = ridesharingTripAdapter(view.context) { tripItem ->
                    listener.onTripItemClick(tripItem)
                }
                holder.binding.viewPager.adapter = adapter
                // take(3) keeps only the first three ads; a shorter list gives fewer pages, and an
                // empty list gives none.
                adapter.setItems(holder.item.ads.take(3))

                holder.binding.viewPager.apply {
                    // With clipping turned off, neighbouring pages stay visible past the padding,
                    // and up to three pages on each side are kept laid out.
                    clipToPadding = false
                    clipChildren = false
                    offscreenPageLimit = 3

                    // The offset is position times minus (4·2 + 16) dp in pixels, so a page at
                    // position 1 shifts 24 dp toward the current page and one at position -1
                    // shifts 24 dp the other way.
                    val carouselItemHorizontalPadding = holder.context.dp2px(16)
                    val carouselItemVerticalPadding = holder.context.dp2px(4)

                    // Pull neighbouring pages towards the current one
                    setPageTransformer { pageView, position ->

                        val offset =
                            position * -((carouselItemVerticalPadding * 2 + carouselItemHorizontalPadding))

                        // The page sits inside ViewPager2's internal RecyclerView, so its
                        // grandparent is the pager; the cast throws if that nesting differs.
                        val viewPager2 = pageView.parent.parent as ViewPager2

                        if (viewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                            // In RTL the sign is flipped so that neighbours still move toward the
                            // current page.
                            if (ViewCompat.getLayoutDirection(viewPager2) == View.LAYOUT_DIRECTION_RTL) {
                                pageView.translationX = -offset
                            } else {
                                pageView.translationX = offset
                            }
                        } else {
                            pageView.translationY = offset
                        }
                    }
                }

                val viewPager = holder.binding.viewPager
                val tabLayout = holder.binding.tabLayout
                // Detaching first keeps the tab layout from being driven by two mediators; the
                // empty configure lambda gives the tabs no text or icon.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { _, _ -> }
                    .also { it.attach() }

                // The cast assumes the root is a direct RecyclerView child; only the top and
                // bottom margins are set.
                val marginVertical =
                    holder.context.dp2pxFromRes(R.dimen.home_bottom_sheet_margin_adapter_item)

                (holder.binding.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                    0,
                    marginVertical,
                    0,
                    marginVertical
                )
            }
        }
    }

    companion object {
        private fun onCreateTripClick(
            listener: HomeItemInteraction,
            holder: AdapterDelegateViewBindingViewHolder<*, *>,
            view: View
        ) {
            // The holder is star-projected, so the item has to be cast back to ProposedTrip.
            listener.onCreateTripClick(holder.item as ProposedTrip)
        }
    }
}

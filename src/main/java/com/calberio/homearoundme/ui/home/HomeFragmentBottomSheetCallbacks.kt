package com.calberio.homearoundme.ui.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible
import com.`is`.android.sharedextensions.visibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

/**
 * Builds the callback for the home sheet. Each slide and state change goes to previousCallback
 * first, then drives list padding, map padding, buttons, corners, search bar and notifications.
 * All fields below belong to the returned object, so each call to homeCallback starts with fresh
 * state.
 */
internal fun HomeFragment.homeCallback(
    previousCallback: AnchorBottomSheetBehavior.BottomSheetCallback?,
) = object : AnchorBottomSheetBehavior.BottomSheetCallback() {

    // TOP and BOTTOM are the values stored in scrollDirection; 0 means no direction has been seen
    // yet.
    private val TOP = 1
    private val BOTTOM = -1

    // Remembers whether corners were last set rounded. Combined with the 0.6 threshold, the
    // corner, indicator and search calls then run once per crossing instead of on every slide
    // event.
    private var cardCornered: Boolean = false
    // Gives hysteresis between 0.85 and 0.75. For example, rising to 0.9 applies expanded colors
    // once and clears the flag. It is set again only after falling below 0.75, so offsets between
    // 0.75 and 0.85 never toggle the colors.
    private var sheetCanBeExpanded: Boolean = false
    // Null until the first slide event. That first event only records the offset and skips the
    // direction and padding block.
    private var lastSlideOffset: Float? = null
    private var scrollDirection = 0

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Returns before any view or binding is touched when the fragment currently has no view.
        if (this@homeCallback.view == null) return
        previousCallback?.onSlide(bottomSheet, slideOffset)

        if (lastSlideOffset == null) {
            lastSlideOffset = slideOffset
        } else {
            // A repeated offset leaves the whole method, so none of the later map, button or
            // corner updates run for it.
            if (lastSlideOffset == slideOffset) return
            if (slideOffset > lastSlideOffset ?: 0f) {
                scrollDirection = TOP
            } else if (slideOffset < lastSlideOffset ?: 0f) {
                scrollDirection = BOTTOM
            }
            lastSlideOffset = slideOffset

            // Above half height, the list's bottom padding becomes botPaddingHeight plus
            // recyclerPaddingDefault.
            if (slideOffset > 0.5) {
                val topPadding = recyclerPaddingDefault
                homeRecyclerView?.setPadding(
                    0,
                    0,
                    0,
                    botPaddingHeight + topPadding
                )
                // While the sheet is moving up and is not yet fully expanded, the list is held at
                // its first item.
                if (slideOffset < 1f && scrollDirection == TOP) {
                    homeRecyclerView?.scrollToPosition(0)
                }
            }
        }

        // Screen y grows downward, so this runs only while the sheet's top sits below
        // bottomSheetOffset, and only in START mode.
        if (bottomSheet.top > bottomSheetOffset && viewModel.currentMode == HomeViewModel.HomeMode.START) {
            val card = bottomSheet as MaterialCardView
            setMapPadding(card.top, card.height, false)
        }

        if (viewModel.currentMode == HomeViewModel.HomeMode.START) {
            // The floating button is shown only when fabOptions is non-null.
            var visible = false
            viewModel.fabOptions?.let {
                visible = true
            }
            homeButtonsBinding?.floatingActionButton?.visibleOrGone(visible, true)
            anchorFabToBottomSheet(homeButtonsBinding?.floatingActionButton, binding.homeBottomSheet)

            // A coroutine is started on every slide event in START mode. It reads the first value
            // of shouldBeShown on Default (false if homeButton is null or the flow is empty), then
            // sets visibility on Main. It is scoped to the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                val shouldShowLargeButton = homeButton?.shouldBeShown()?.firstOrNull() ?: false
                withContext(Dispatchers.Main) {
                    homeButtonsBinding?.largeButton?.visibility =
                        if (shouldShowLargeButton) View.VISIBLE else View.GONE
                }
            }

            // Anchoring runs right away, before the coroutine above has applied the new
            // visibility.
            anchorFabToBottomSheet(homeButtonsBinding?.largeButton, binding.homeBottomSheet)
        } else {
            homeButtonsBinding?.largeButton?.visibility = View.GONE
            homeButtonsBinding?.floatingActionButton?.visibleOrGone(false, true)
        }

        // Clearing the resume flag happens before the checks below. While the flag is still true,
        // both blocks below take their first branch whatever cardCornered and sheetCanBeExpanded
        // hold.
        if (slideOffset < 0.85) {
            bottomSheetInitFromResume = false
        }
        // && binds tighter than ||, so this reads (offset >= 0.6 && cardCornered) ||
        // bottomSheetInitFromResume.
        if (slideOffset >= 0.6 && cardCornered || bottomSheetInitFromResume) {
            cardCornered = false
            (bottomSheet as MaterialCardView).setRadius(false)
            binding.homeIndicator.invisible(true)

            searchDelegate?.expandSearch()
        } else if (slideOffset < 0.6 && !cardCornered) {
            cardCornered = true
            (bottomSheet as MaterialCardView).setRadius(true)
            binding.homeIndicator.visible(true)

            if (viewModel.currentMode == HomeViewModel.HomeMode.START) {
                searchDelegate?.retractInHomeMode(binding.homeDisruptionNotificationRecycler)
            }
        }

        // On the resume path, only the search state colors change; setSearchBarBackgroundColor is
        // skipped and the resume flag is consumed.
        if (slideOffset >= 0.85 && sheetCanBeExpanded || bottomSheetInitFromResume) {
            searchDelegate?.setSearchBarStateBackgroundColors(true)
            if (!bottomSheetInitFromResume) setSearchBarBackgroundColor(true)
            bottomSheetInitFromResume = false
            sheetCanBeExpanded = false
        } else if (slideOffset < 0.75 && !sheetCanBeExpanded) {
            sheetCanBeExpanded = true
            searchDelegate?.setSearchBarStateBackgroundColors(false)
            setSearchBarBackgroundColor(false)
        }

        // Runs on every slide event that gets past the early returns above.
        hideNotificationsWhenScrolledUpEnough(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (this@homeCallback.view == null) return
        previousCallback?.onStateChanged(bottomSheet, newState)

        // Settling at half height resets the list to its top.
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            homeRecyclerView?.scrollToPosition(0)
        }
    }

    // The animations move by a relative amount, so this flag pairs each move. For example, at 0.8
    // the list slides up 100 and fades out; back at 0.7 it slides down 100 and fades in, so its
    // net offset returns to zero.
    private var areNotificationsShown = true
    private val MOVE_DISRUPTIONS_BY = 100f
    private fun hideNotificationsWhenScrolledUpEnough(slideOffset: Float) {
        if (slideOffset > 0.75 && areNotificationsShown) {
            binding.homeDisruptionNotificationRecycler.animate().translationYBy(-MOVE_DISRUPTIONS_BY).alpha(0f).start()
            areNotificationsShown = false
        } else if (slideOffset <= 0.75 && !areNotificationsShown) {
            binding.homeDisruptionNotificationRecycler.animate().translationYBy(MOVE_DISRUPTIONS_BY).alpha(1f).start()
            areNotificationsShown = true
        }
    }
}

/**
 * Detail-sheet callback. Progress is computed from the sheet's top against the coordinator height
 * rather than from slideOffset. Rounding of corners is handled in onStateChanged.
 */
internal fun HomeFragment.detailCallback() = object : BottomSheetBehavior.BottomSheetCallback() {

    private var cardCornered: Boolean = false
    // Starts true, so the first rise above 0.85 expands the search.
    private var sheetCanBeExpanded: Boolean = true

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (this@detailCallback.view == null) return
        // For example, top 300 in a 1200-high coordinator gives 0.25, so positionProgress is 0.75
        // (the share of the coordinator the sheet covers).
        val progressHeight = ((bottomSheet.top - 0f) / (binding.coordinator.height - 0f))

        val positionProgress = 1 - progressHeight

        // Map padding follows the sheet only while it covers under half the coordinator in
        // AROUND_ME_DETAIL mode.
        if (positionProgress < 0.5f && viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
            val card = bottomSheet as MaterialCardView
            setMapPadding(card.top, card.height, false)
        }

        if (positionProgress < 0.85) {
            bottomSheetInitFromResume = false
            // The primary action button is re-anchored on each slide event below 0.85.
            anchorViewToBottomSheet(
                binding.detailPrimaryActionButton,
                binding.detailBottomSheet
            )
        }

        // Same 0.85/0.75 hysteresis as the home sheet. Here the search is expanded and retracted
        // in this block.
        if (positionProgress >= 0.85 && sheetCanBeExpanded || bottomSheetInitFromResume) {
            searchDelegate?.expandSearch()
            if (!bottomSheetInitFromResume) {
                setSearchBarBackgroundColor(true)
            }
            bottomSheetInitFromResume = false
            sheetCanBeExpanded = false
        } else if (positionProgress < 0.75 && !sheetCanBeExpanded) {
            sheetCanBeExpanded = true
            searchDelegate?.retractInAroundMeMode(binding.homeDisruptionNotificationRecycler)
            setSearchBarBackgroundColor(false)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (this@detailCallback.view == null) return
        // States other than expanded, collapsed and half-expanded (dragging, settling, hidden)
        // change nothing.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                cardCornered = false
                (bottomSheet as MaterialCardView).setRadius(false)
                binding.detailIndicator.invisible(true)
            }
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // Once the sheet settles low, map padding, button anchor, rounded corners and the
                // indicator are all refreshed together.
                val card = bottomSheet as MaterialCardView
                setMapPadding(card.top, card.height, false)
                anchorViewToBottomSheet(
                    binding.detailPrimaryActionButton,
                    binding.detailBottomSheet
                )
                cardCornered = true
                card.setRadius(true)
                binding.detailIndicator.visible(true)
            }
        }
    }
}

/**
 * Around-me callback. It mirrors homeCallback's offset tracking and thresholds, but has no
 * previousCallback to forward to and scales the list's top padding instead of the bottom.
 */
internal fun HomeFragment.aroundMeCallback() = object : AnchorBottomSheetBehavior.BottomSheetCallback() {

    private val TOP = 1
    private val BOTTOM = -1

    private var cardCornered: Boolean = false
    private var sheetCanBeExpanded: Boolean = false
    private var lastSlideOffset: Float? = null
    private var scrollDirection = 0

    // Read once, on the first slide above half, from searchDelegate.rootHeight. It falls back to 0
    // if the delegate is null then; later height changes are not picked up.
    private val topPadding: Int by lazy {
        searchDelegate?.rootHeight ?: 0
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (this@aroundMeCallback.view == null) return
        if (lastSlideOffset == null) {
            lastSlideOffset = slideOffset
        } else {
            if (lastSlideOffset == slideOffset) return
            if (slideOffset > lastSlideOffset ?: 0f) {
                scrollDirection = TOP
            } else if (slideOffset < lastSlideOffset ?: 0f) {
                scrollDirection = BOTTOM
            }
            lastSlideOffset = slideOffset

            if (slideOffset > 0.5) {
                // Maps offsets 0.5 to 1 onto 0 to 1. For example, at 0.75 with rootHeight 200, the
                // top padding is 200 × 0.5 = 100; at 1.0 it is the full 200.
                val toAdjust = (slideOffset - 0.5) * 2
                aroundMeRecyclerView?.setPadding(
                    0,
                    (topPadding * toAdjust).toInt(),
                    0,
                    recyclerPaddingDefault
                )
                if (slideOffset < 1f && scrollDirection == TOP) {
                    aroundMeRecyclerView?.scrollToPosition(0)
                }
            }
        }

        // Runs in either around-me mode. The map padding call gets true as its last argument only
        // when no mode change is in progress.
        if (bottomSheet.top > bottomSheetOffset && (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME || viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL)) {
            val card = bottomSheet as MaterialCardView
            setMapPadding(card.top, card.height, !bottomSheetModeChanging)
        }

        if (slideOffset < 0.85) {
            bottomSheetInitFromResume = false
        }
        // Same corner and indicator handling as the home sheet, without touching the search.
        if (slideOffset >= 0.6 && cardCornered || bottomSheetInitFromResume) {
            cardCornered = false
            (bottomSheet as MaterialCardView).setRadius(false)
            binding.aroundMeIndicator.invisible(true)
        } else if (slideOffset < 0.6 && !cardCornered) {
            cardCornered = true
            (bottomSheet as MaterialCardView).setRadius(true)
            binding.aroundMeIndicator.visible(true)
        }

        // Expansion and retraction of the search, plus both color setters, all happen in this one
        // pair of branches.
        if (slideOffset >= 0.85 && sheetCanBeExpanded || bottomSheetInitFromResume) {
            searchDelegate?.expandSearch()
            searchDelegate?.setSearchBarStateBackgroundColors(true)
            if (!bottomSheetInitFromResume) setSearchBarBackgroundColor(true)
            bottomSheetInitFromResume = false
            sheetCanBeExpanded = false
        } else if (slideOffset < 0.75 && !sheetCanBeExpanded) {
            sheetCanBeExpanded = true
            searchDelegate?.retractInAroundMeMode(binding.homeDisruptionNotificationRecycler)
            searchDelegate?.setSearchBarStateBackgroundColors(false)
            setSearchBarBackgroundColor(false)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The log is written before the view check, so it appears even when the fragment has no
        // view.
        Timber.d("aroundMeCallback : newState : $newState")
        if (this@aroundMeCallback.view == null) return
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            aroundMeRecyclerView?.scrollToPosition(0)
        }
    }
}

/*
 * Reacts to state changes of a bottom sheet on the MainCalbeRio screen, keeping the background
 * scrim and the navigation sheet in step with it. Hiding hides the keyboard, clears the navigation
 * sheet and fades the scrim out. Collapsing is turned into hiding, and every other state shows the
 * scrim at partial opacity.
 */
package com.`is`.android.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calberio.log.Timber
import com.calberio.sdk.tools.KeyboardTools

class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<ConstraintLayout>,
    private val system: MainCalbeRio
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        Timber.d("Navigation BottomSheet state changed : $newState")
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                KeyboardTools.hideKeyboard(system)
                system.bottomSheetNavigation.run {
                    clear()
                    // The let block runs as soon as the fade is set up, not when it ends; only the
                    // withEndAction lambda waits the 200 ms before setting GONE.
                    system.binding.bg.animate()
                        .alpha(0F)
                        .setDuration(200)
                        .withEndAction { system.binding.bg.visibility = View.GONE }
                        .let { _ ->
                            system.overridePendingTransition(0, 0)
                        }
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // The sheet never rests collapsed: forcing HIDDEN triggers this callback again and
                // takes the hidden branch.
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> {
                // Covers expanded, dragging, settling and any other state, making the scrim
                // visible before fading it to 0.4.
                system.binding.bg.apply {
                    visibility = View.VISIBLE
                    animate().alpha(.4F)
                        .setDuration(200)
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        //NOT used
    }
}

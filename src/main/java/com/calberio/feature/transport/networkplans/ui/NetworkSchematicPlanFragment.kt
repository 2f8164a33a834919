/*
 * Shows a pannable, zoomable schematic map built from bundled PNG tiles, with a TileView serving
 * as the whole fragment view. onCreateView builds the view with five detail levels, and
 * onViewCreated centers it. onResume records the starting scale and logs a page view. While the
 * hint is still pending, it also waits three seconds and shows a zoom hint popup if the scale has
 * not changed. The popup closes on a tap or after five seconds, and onPause cancels a pending
 * hint.
 */
package com.calberio.feature.transport.networkplans.ui

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.calberio.feature.transport.R
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.ncapdevi.fragnav.NavigationFragment
import com.qozix.tileview.TileView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel

class NetworkSchematicPlanFragment : NavigationFragment(false), View.OnClickListener {

    private val viewModel: NetworkSchematicPlanViewModel by viewModel()

    /**
     * Scale read just after resume, then compared after the three-second wait to tell whether the
     * user zoomed.
     */
    private var initScale: Float = 0F
    /**
     * Stays true until a wait completes, so a wait cut short by onPause is retried on the next
     * resume, and the hint is considered only once per fragment instance.
     */
    private var shouldShowZoomLayout: Boolean = true
    /**
     * Assigned in onResume; onPause cancels it so the hint cannot appear while the fragment is
     * paused.
     */
    private lateinit var showZoomLayoutJob: Job

    private lateinit var tileView: TileView
    private var popupWindow: PopupWindow? = null

    companion object {
        fun newInstance(): NetworkSchematicPlanFragment {
            return NetworkSchematicPlanFragment()
        }
    }

    // Tiles of each zoom level are stored under map_tiles/<16 / zoom>/
    private fun addDetailLevel(scale: Int) {
        // Worked example: scale 1 gives density 1 and folder 16 (full detail), while scale 16
        // gives density 0.0625 and folder 1. TileView fills the two %d slots with tile indices.
        val density = 1F / scale
        val size = 16 / scale
        val directory = "map_tiles/$size/${size}_%d_%d.png"

        // Every level uses tiles of 512 by 512 pixels.
        tileView.addDetailLevel(density, directory, 512, 512)
    }

    private fun configureTileView() {
        tileView = TileView(requireContext())
        tileView.apply {
            // Full map size in pixels at scale 1; with 512-pixel tiles, the top level is a 16 by
            // 16 grid.
            setSize(8192, 8192)
            intArrayOf(1, 2, 4, 8, 16).forEach {
                addDetailLevel(it)
            }
            // Starts fully zoomed out; users can zoom in up to three times full size.
            setScale(0F)
            setScaleLimits(0F, 3F)
            setShouldRenderWhilePanning(true)
        }

    }

    private fun frameToCenter() {
        // Posted so that centering runs after the view is attached and laid out, when its size is
        // known.
        tileView.post(
            Runnable {
                tileView.scrollToAndCenter(0.5, 0.5)
            }
        )


    }

    private fun openZoomLayout() {
        val layout = LayoutInflater.from(activity).inflate(R.layout.popup_zoom_schematic_plan_layout, null)
        popupWindow = PopupWindow(layout, MATCH_PARENT, MATCH_PARENT)
        layout.setOnClickListener(this)
        // Full-screen popup anchored to the tile view; a tap anywhere on it reaches onClick and
        // dismisses it.
        popupWindow?.showAtLocation(tileView, Gravity.CENTER, 0, 0)

        // Closes the popup after five seconds unless a tap has already closed it.
        Handler().postDelayed({
            popupWindow?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }, 5000)

    }

    override fun onClick(v: View) {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        configureTileView()
        return tileView
    }

    override fun onPause() {
        super.onPause()
        showZoomLayoutJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Posted so the scale is read after pending layout work and reflects the view's settled
        // state.
        tileView.post(
            Runnable {
                initScale = tileView.scale
            }
        )

        if (shouldShowZoomLayout) {
            // launchWhenResumed, together with the cancel in onPause, keeps the three-second wait
            // from finishing while the fragment is paused.
            showZoomLayoutJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(3000)
                shouldShowZoomLayout = false
                // Any zoom during the wait changes the scale, for example from 0 to 1.2, and
                // suppresses the hint.
                if (initScale == tileView.scale) {
                    openZoomLayout()
                }
            }
        }
        // Logged on every resume, not just the first.
        viewModel.sdkTagManager.track(XitiEvents.MAP_WELCOME.value) {
            xiti {
                type = XitiEvents.TYPE_PAGE.value
                chapter1 = XitiChapters.CONSULT_MAP.value
                chapter2 = XitiChapters.MAP.value
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        frameToCenter()
    }
}

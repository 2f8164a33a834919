package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.log.Timber
import com.`is`.android.R

class PulseView : FrameLayout {

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initLayout()
    }

    /** TextView displaying the number of stands  */
    private lateinit var standCounts: TextView

    /** Pulse View displayed for the availability real time  */
    private lateinit var standCountsBG: View

    /** Whether the pulse should run while this view is attached  */
    private var pulsing = false

    /**
     * Runs one pulse cycle: the background goes from scale 1 and alpha 0.6 to scale 2 and alpha 0
     * over 2000 ms. The end action calls this method again, so the pulse repeats until the view is
     * detached.
     */
    private fun animatePulse() {

        // We clear animation
        standCountsBG.clearAnimation()
        // The previous cycle leaves the view at scale 2 and alpha 0. Without resetting it here,
        // each new cycle would start fully faded and show nothing.
        standCountsBG.scaleX = 1f
        standCountsBG.scaleY = 1f
        standCountsBG.alpha = .6f

        // The end action restarts the pulse, so it loops
        ViewCompat.animate(standCountsBG)
            .alpha(0f)
            .scaleX(2f)
            .scaleY(2f)
            .setDuration(2000)
            .setInterpolator(FastOutSlowInInterpolator())
            .withLayer()
            .withEndAction { animatePulse() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pulsing) {
            animatePulse()
        }
    }

    override fun onDetachedFromWindow() {
        ViewCompat.animate(standCountsBG).cancel()
        super.onDetachedFromWindow()
    }


    /**
     * Initialization of the view from the xml
     */
    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_pulse_view_internal, this)
        standCountsBG = findViewById(R.id.view_stand_count_bg)
        standCounts = findViewById(R.id.text_stand_count)
        setBackgroundResource(R.drawable.circle)
        // Clipping is turned off so the background can draw outside these bounds when it is scaled
        // to twice its size.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Populates the view
     * @param timelineStandInterface TimelineStandInterface object containing the information about the stand
     */
    fun populateView(timelineStandInterface: TimelineStandInterface?) {
        if (timelineStandInterface == null) {
            Timber.w(Exception("timelineStandInterface is null"))
            return
        }
        val disponibility = timelineStandInterface.count
        val statusColor = timelineStandInterface.getStatusColor(context)

        standCounts.text = disponibility.toString()

        // A status color of -1 means there is no status color, so both circles keep their layout
        // color. The casts require both backgrounds to be GradientDrawable.
        if (statusColor != -1) {
            (standCounts.background.mutate() as GradientDrawable).setColor(statusColor)
            (standCountsBG.background.mutate() as GradientDrawable).setColor(statusColor)
        }

        val availabilityRealTime = timelineStandInterface.isAvailabilityRealTime
        // Only real-time availability gets the pulse. Other stands just show the count.
        pulsing = availabilityRealTime
        if (availabilityRealTime) {
            animatePulse()
        }
    }
}

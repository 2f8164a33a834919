/*
 * Shows the schedule direction header for a stop point and lets the user switch to the stop point
 * serving another direction. getStopPoint or handleError picks a direction and stop point, reports
 * them through onStopPointRetrieved, then calls updateHeaderDirection to set the text and show or
 * hide the change button. changeDirection picks the next direction, animates the button and
 * reports the matching stop point through onDirectionChange. The container is clickable only while
 * the change button is visible, because setChangeDirectionButtonVisibility also sets the
 * container's enabled state.
 */
package com.`is`.android.views.schedules

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.tools.StringTools

class StopPointDirectionLayout : RelativeLayout {

    /**
     * onDirectionChange reports a switch made by changeDirection, and onStopPointRetrieved reports
     * the result of a lookup, with nulls when handleError runs.
     */
    interface StopPointDirectionListener {
        fun onDirectionChange(stopPoint: StopPoint, currentScheduleDirection: ScheduleDirection)
        fun onStopPointRetrieved(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, scheduleDirection: ScheduleDirection)
    }

    private lateinit var directionStopContainer: RelativeLayout
    private lateinit var destinationStopText: TextView
    private lateinit var changeDirectionButton: ImageButton
    /**
     * Receives only onDirectionChange, while stopPointDirectionListener also receives
     * onStopPointRetrieved.
     */
    private var stopPointDirectionForActivityListener: StopPointDirectionListener? = null
    private var stopPointDirectionListener: StopPointDirectionListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.layout_stop_point_direction, this)
        // The inner padding attributes become margins on the inflated container, not padding on
        // this layout, and default to 0 when absent or when attrs is null.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StopPointDirectionLayout, 0, 0)
        val paddingLeft = typedArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingLeft, 0)
        val paddingRight = typedArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingRight, 0)
        val paddingTop = typedArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingTop, 0)
        val paddingBottom = typedArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingBottom, 0)
        typedArray.recycle()

        val layout = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layout.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom)
        directionStopContainer = view.findViewById(R.id.header_direction_stop_container)
        directionStopContainer.layoutParams = layout

        destinationStopText = view.findViewById(R.id.text_destination_stop)
        changeDirectionButton = view.findViewById(R.id.button_change_direction)
    }

    fun updateHeaderDirection(stopPoint: StopPoint?, currentScheduleDirection: ScheduleDirection?, scheduleDirectionList: List<ScheduleDirection>?) {
        // A null current direction counts as empty here, so the header is then left untouched.
        if (!currentScheduleDirection?.display.isNullOrEmpty()) {
            setDirectionStopContainerVisibility(true)
            // The display text comes from the list entry whose direction code matches the current
            // one, and falls back to the current direction's own display, then "--".
            val direction = scheduleDirectionList
                    ?.firstOrNull { it.direction == currentScheduleDirection?.direction }
                    ?.display
            setDestinationStopText(direction ?: currentScheduleDirection?.display ?: "--")
            // With no stop point, for example after handleError, only the text is set and the
            // button keeps its previous visibility.
            if (stopPoint == null) {
                return
            }
            scheduleDirectionList?.apply {
                // With a single direction there is nothing to switch to, so the button is not
                // shown here.
                if (this.size > 1) { // more than one direction
                    filterNot { it.direction == currentScheduleDirection?.direction }
                            .forEach {
                                // A stop point in another direction counts as the same stop only
                                // when both stop areas are non-null and both the name and the stop
                                // area id match.
                                val result = it.stopPoints.firstOrNull { sp -> sp.stopArea != null && stopPoint.stopArea != null && stopPoint.name == sp.name && sp.stopArea.id == stopPoint.stopArea.id }
                                if (result != null) {
                                    // This path only ever shows the button and never hides it.
                                    setChangeDirectionButtonVisibility(true)
                                }
                            }
                }
            }
        }
    }

    fun setStopPointDirectionEnabled(enabled: Boolean) {
        directionStopContainer.isEnabled = enabled
    }

    fun setDirectionStopContainerVisibility(visibility: Boolean) {
        directionStopContainer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setChangeDirectionButtonVisibility(visibility: Boolean) {
        // INVISIBLE keeps the button's space in the layout, and the same flag enables or disables
        // clicks on the container.
        changeDirectionButton.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        setStopPointDirectionEnabled(visibility)
    }

    fun setDestinationStopText(text: String) {
        destinationStopText.text = text
    }

    fun getStopPoint(scheduleDirectionList: List<ScheduleDirection>?, stopPointId: String?, direction: String?) {
        if (scheduleDirectionList.isNullOrEmpty()) {
            handleError()
            return
        }

        // An empty direction matches every entry, so the first direction in list order that holds
        // stopPointId wins.
        val isCurrentDirection = StringTools.isEmpty(direction)

        for (scheduleDirection in scheduleDirectionList) {
            if (scheduleDirection.direction == direction || isCurrentDirection) {

                val stopPoint = scheduleDirection.stopPoints.firstOrNull { it.id == stopPointId }

                if (stopPoint != null) {
                    stopPointDirectionListener?.onStopPointRetrieved(stopPoint, scheduleDirectionList, scheduleDirection)
                    updateHeaderDirection(stopPoint, scheduleDirection, scheduleDirectionList)
                    // Only the first match is reported, and if no entry holds stopPointId then
                    // neither the listener nor the header is updated.
                    break
                }
            }
        }
    }

    fun handleError() {
        // The placeholder has a non-empty display, so updateHeaderDirection still shows the
        // container with "--" and then returns early because the stop point is null.
        val scheduleDirection = ScheduleDirection().apply {
            display = "--"
            direction = "OUTWARD"
        }
        stopPointDirectionListener?.onStopPointRetrieved(null, null, scheduleDirection)
        updateHeaderDirection(null, scheduleDirection, null)
    }

    fun setStopPointDirectionForActivityListener(stopPointDirectionForActivityListener: StopPointDirectionListener?) {
        this.stopPointDirectionForActivityListener = stopPointDirectionForActivityListener
    }

    fun setStopPointDirectionListener(stopPointDirectionListener: StopPointDirectionListener) {
        this.stopPointDirectionListener = stopPointDirectionListener
    }

    fun setListenerChangeDirectionButton(listener: View.OnClickListener) {
        // The click target is the whole container, which is enabled only while the change button
        // is visible.
        directionStopContainer.setOnClickListener(listener)
    }

    fun changeDirection(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, currentScheduleDirection: ScheduleDirection?) {
        stopPoint ?: return
        //TODO What if there is many direction ?
        val nextScheduleDirection = scheduleDirectionList?.firstOrNull { currentScheduleDirection?.direction != it.direction }
        nextScheduleDirection?.also { nextSD ->
            rotateButton()
            // The opposite stop point's id is tried first, and the name plus stop area match is
            // the fallback. If neither matches, the button still rotates but no listener is
            // called.
            val nextStopPoint = nextSD.stopPoints.firstOrNull { it.id == stopPoint.oppositeStopPoint?.id }
            if (nextStopPoint == null) {
                // Find stop point with the same name and stop area id
                nextSD.stopPoints.firstOrNull { stopPoint.name == it.name && it.stopArea != null && it.stopArea.id == stopPoint.stopArea?.id }?.apply {
                    stopPointDirectionListener?.onDirectionChange(this, nextSD)
                    stopPointDirectionForActivityListener?.onDirectionChange(this, nextSD)
                }
            } else {
                stopPointDirectionListener?.onDirectionChange(nextStopPoint, nextSD)
                stopPointDirectionForActivityListener?.onDirectionChange(nextStopPoint, nextSD)
            }
        }
                ?: Timber.w(Exception("currentScheduleDirection does not have other directions ?"))
    }

    fun rotateButton() {
        // Each call animates rotation from 0 to 180 degrees, so the button always returns to 0
        // before turning again.
        val animator = ObjectAnimator.ofFloat(changeDirectionButton, "rotation", 0f, 180f)
        animator.start()
    }
}

package com.calberio.core.ui.transport

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.calberio.core.R
import com.calberio.core.databinding.UpcomingDepartureBinding
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.place.StopPointTimeSchedule

/**
 * The next departure of a line: the status text (cancelled, an information line), or, when the real
 * time is to be shown, the real-time symbol and the wait in minutes, otherwise the scheduled time
 * (either of them when the other is unknown).
 */
class UpcomingDepartureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: UpcomingDepartureBinding

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.upcoming_departure, this)
        binding = UpcomingDepartureBinding.bind(this)
    }

    fun setSchedule(
        realTimeStatus: RealTimeStatus,
        info: String?,
        waitingTimeInSeconds: Number?,
        rawScheduledTime: String?,
        shouldDisplayRealTime: Boolean,
    ) {
        binding.text.text = when (realTimeStatus) {
            RealTimeStatus.CANCELED -> context.getString(R.string.cancelled)
            RealTimeStatus.DISPLAYINFO, RealTimeStatus.ENDOFSERVICE -> info.orEmpty()
            else -> waitingTimeInSeconds?.takeIf { shouldDisplayRealTime || rawScheduledTime == null }
                ?.let { "${it.toLong() / 60} ${context.getString(R.string.min)}" } ?: rawScheduledTime.orEmpty()
        }
        binding.symbol.isVisible = shouldDisplayRealTime
        if (shouldDisplayRealTime) startSymbolAnimation(this)
    }

    /** A null departure clears the view. */
    fun setSchedule(departure: StopPointTimeSchedule?, shouldDisplayRealTime: Boolean) {
        if (departure == null) {
            binding.text.text = ""
            binding.symbol.isVisible = false
            return
        }
        setSchedule(departure.realTime, departure.info, departure.departureWait, null, shouldDisplayRealTime)
    }

    companion object {
        @JvmStatic
        fun startSymbolAnimation(view: UpcomingDepartureView) {
            (view.binding.symbol.drawable as? Animatable)?.start()
        }
    }
}

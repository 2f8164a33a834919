/*
 * Compound row that inflates its own layout into itself. setMissionInfo writes the code and
 * platform texts and hands the timing to the nested UpcomingDepartureView. setCodeVisible hides or
 * shows both text columns together.
 */
package com.calberio.core.ui.transport

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.calberio.core.R
import com.calberio.core.databinding.UpcomingMissionCodesBinding
import com.calberio.model.core.data.place.RealTimeStatus

/**
 * One upcoming mission: its code (vehicle name), its platform and its departure (an UpcomingDepartureView).
 */
class UpcomingMissionCodesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: UpcomingMissionCodesBinding

    init {
        // Set before inflating, so the inflated children are laid out in a row.
        orientation = HORIZONTAL
        inflate(context, R.layout.upcoming_mission_codes, this)
        // bind(this) works because inflate has already attached the layout's views under this
        // view.
        binding = UpcomingMissionCodesBinding.bind(this)
    }

    /** Shows or hides the mission code and platform columns. */
    fun setCodeVisible(visible: Boolean) {
        binding.missionCodeLaneName.isVisible = visible
        binding.missionCodePlatformName.isVisible = visible
    }

    fun setMissionInfo(
        missionCode: String,
        platformCode: String,
        realTimeStatus: RealTimeStatus,
        info: String?,
        waitingTimeInSeconds: Long?,
        rawScheduledTime: String?,
    ) {
        binding.missionCodeLaneName.text = missionCode
        binding.missionCodePlatformName.text = platformCode
        // Real time is requested only for REALTIME. For example, REALTIME with 300 seconds shows 5
        // and the min string, with the symbol. Another status with scheduled time "12:05" shows
        // "12:05" without the symbol. If that status has no scheduled time, the minutes are shown
        // anyway without the symbol: 150 seconds shows 2, because the division drops the
        // remainder.
        binding.missionCodeUpcomingDeparture.setSchedule(
            realTimeStatus = realTimeStatus,
            info = info,
            waitingTimeInSeconds = waitingTimeInSeconds,
            rawScheduledTime = rawScheduledTime,
            shouldDisplayRealTime = realTimeStatus == RealTimeStatus.REALTIME,
        )
    }
}

/*
 * Builds the RecyclerView adapter for a bottom sheet of transport lines, where each row shows the
 * line icon, direction, disruption marker, attendance and up to two upcoming departures.
 * Departures are not stored on the rows: the click handler and bind each look them up in the
 * captured knownArrivals list by line id and direction. A click hands the matched group, its stop
 * point and its first departure's direction to the caller's onClick.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.graphics.Color
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.R
import com.calberio.core.databinding.BottomSheetDetailLineInfoBinding
import com.calberio.core.util.LineIconLoader
import com.calberio.feature.interop.attendance.AttendanceFromScreen
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.homearoundme.model.LineDepartureGroup
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.sharedextensions.parseColor
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Builds a list adapter for lines; knownArrivals is read at click and bind time, so departures
 * shown come from the list passed here, not from the items.
 */
fun lineDetailAdapter(
    knownArrivals: List<LineDepartureGroup>,
    attendanceInterop: AttendanceInterop?,
    fragment: NavigationFragment,
    onClick: (transport: Transport.Line, firstArriving: String?, stopPoint: Place.StopPoint?, departureGroup: LineDepartureGroup?) -> Unit,
) = AsyncListDifferDelegationAdapter(
    TransportLineDiffCallback(),
    transportLineAdapterDelegate(
        knownArrivals = knownArrivals,
        attendanceInterop = attendanceInterop,
        fragment = fragment,
        onClick = onClick
    )
)

/**
 * The delegate handles only Transport.Line items, and the row binding is inflated without being
 * attached to the parent.
 */
fun transportLineAdapterDelegate(
    knownArrivals: List<LineDepartureGroup>,
    attendanceInterop: AttendanceInterop?,
    fragment: NavigationFragment,
    onClick: (transport: Transport.Line, firstArriving: String?, stopPoint: Place.StopPoint?, departureGroup: LineDepartureGroup?) -> Unit,
): AdapterDelegate<List<Transport.Line>> =
    adapterDelegateViewBinding<Transport.Line, Transport.Line, BottomSheetDetailLineInfoBinding>({ inflater, parent ->
        BottomSheetDetailLineInfoBinding.inflate(inflater, parent, false)
    }, { item, _, _ -> item is Transport.Line }) {

        binding.root.setOnClickListener {
            // Matching takes the first group with the same line id, and the direction must also
            // match only when the item has a directionDisplay; with a null directionDisplay, the
            // line's first group wins whatever its direction.
            val departureGroup = knownArrivals.firstOrNull {
                it.lineId == item.line.id && (item.directionDisplay == null || it.lineDirectionDisplay == item.directionDisplay)
            }
            // firstArriving carries the first departure's direction text; every argument but item
            // is null when no group matches.
            onClick(item, departureGroup?.departures?.firstOrNull()?.direction, departureGroup?.stopPoint, departureGroup)
        }

        // The line and text colours fall back to black when they cannot be parsed, and a missing
        // text colour is also black.
        bind {
            (binding.lineIcon.context.let { context ->
                LineIconLoader.instance.loadLineDrawable(
                    context,
                    item.line.id,
                    item.imageTimestamp,
                    item.imageName,
                    item.color.parseColor(Color.BLACK),
                    item.textColor?.parseColor(Color.BLACK) ?: Color.BLACK,
                    item.number,
                    binding.lineIcon
                )
            })

            val departureGroup = knownArrivals.firstOrNull {
                it.lineId == item.line.id && (item.directionDisplay == null || it.lineDirectionDisplay == item.directionDisplay)
            }

            // Attendance is only shown when a first departure and a congestion value are known
            runCatching {
                // The !! turns a missing first departure or congestion value into an exception
                // that runCatching swallows, so the rest of bind still runs.
                departureGroup?.departures?.firstOrNull()!!.let { schedule ->
                    attendanceInterop?.displayAttendance(
                        fragment = fragment,
                        attendanceLayout = binding.attendanceLayout,
                        line = item.line,
                        stopPointId = departureGroup.stopPoint.id,
                        destinationId = schedule.destinationId,
                        direction = departureGroup.lineDirection ?: schedule.direction,
                        stopPointName = schedule.stopPointName,
                        crowdSourcingReportType = departureGroup.crowdSourcingReport?.congestion!!,
                        screen = AttendanceFromScreen.AROUND_ME,
                        lineDirectionDisplay = item.directionDisplay
                    )
                }
            }


            // The first departure's destination is preferred, then the item's directionDisplay,
            // then the unknown-direction text formatted with the line number.
            binding.lineDirection.text =
                departureGroup?.departures?.firstOrNull()?.destinationDisplay
                    ?: item.directionDisplay
                    ?: binding.lineDirection.context.getString(
                        R.string.homescreen_upcoming_departures_unknown_direction,
                        item.number
                    )

            binding.disruptionIcon.apply {
                visibility = if (item.hasDisruption()) View.VISIBLE else View.GONE
                item.disruptionIconResId?.let { setImageResource(it) }
            }

            // Elvis binds tighter than ==, so this reads (size ?: 0) == 0: the hint appears when
            // no group matched or it has no departures.
            binding.seeSchedulesHint.visibility =
                if (departureGroup?.departures?.size ?: 0 == 0) View.VISIBLE else View.GONE

            // The two slots take departures 0 and 1, which are null when fewer exist. The
            // real-time flag is true only for REALTIME status, so it is false for a null slot.
            departureGroup?.departures?.getOrNull(0).also {
                binding.upcomingFirst.setSchedule(it, it?.realTime == RealTimeStatus.REALTIME)
            }
            departureGroup?.departures?.getOrNull(1).also {
                binding.upcomingSecond.setSchedule(it, it?.realTime == RealTimeStatus.REALTIME)
            }
        }
    }

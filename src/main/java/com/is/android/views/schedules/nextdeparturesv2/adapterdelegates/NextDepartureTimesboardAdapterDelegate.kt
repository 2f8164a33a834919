/*
 * Plugs one row type into a delegate-based RecyclerView adapter: it claims only
 * NextDepartureTimeboardsAdapterItem entries, inflates their layout and binds them through a
 * nested view holder. The holder reads the item's schedulesDirect line and time data to fill the
 * line icon, destination, delay banner, upcoming-departure view, vehicle journey name and boarding
 * point. A click on the row hands the bound time object to the injected interaction.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.R as CoreR
import com.calberio.core.ui.transport.UpcomingDepartureView
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconViewV2
import com.`is`.android.domain.network.location.line.getLineColor
import com.`is`.android.domain.network.location.line.getTextLineColor
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureTimesboardAdapterDelegate(
    private val inflater: LayoutInflater,
    private val interaction: NextDepartureTimesboardInteraction
) : AbsListItemAdapterDelegate<NextDepartureTimeboardsAdapterItem, NextDepartureAdapterInterface, NextDepartureTimesboardAdapterDelegate.NextDepartureTimesboardViewHolder>() {

    /**
     * Items of any other type are left to the adapter's other delegates.
     */
    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: MutableList<NextDepartureAdapterInterface>,
        position: Int
    ) = item is NextDepartureTimeboardsAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = NextDepartureTimesboardViewHolder(inflater, parent, interaction)

    override fun onBindViewHolder(
        item: NextDepartureTimeboardsAdapterItem,
        viewHolder: NextDepartureTimesboardViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole row.
        viewHolder.bindView(item)
    }

    /**
     * attachToRoot is false because RecyclerView attaches rows itself; the parent is passed only
     * so the layout params resolve.
     */
    class NextDepartureTimesboardViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val interaction: NextDepartureTimesboardInteraction, itemView: View = inflater.inflate(R.layout.next_departures_timesboard_item_v2, parent, false)): RecyclerView.ViewHolder(itemView) {
        private val livTrainIcon: LineIconViewV2 = itemView.findViewById(R.id.livIconTrain)
        private val tvStationName: TextView = itemView.findViewById(R.id.tvNomStation)
        private val tvTrainNumber: TextView = itemView.findViewById(R.id.tvNumTrain)

        private val upcomingDeparture: UpcomingDepartureView = itemView.findViewById(R.id.upcomingDeparture)

        private val boardingPointText: TextView = itemView.findViewById(R.id.boardingPoint)

        private val groupDelay: Group = itemView.findViewById(R.id.delayGroup)
        private val tvDelay: TextView = itemView.findViewById(R.id.delayTimeValue)
        private val ivRealTimeDelay: ImageView = itemView.findViewById(R.id.realTimeIcon)

        fun bindView(item: NextDepartureTimeboardsAdapterItem) {
            val schedulesDirect = item.schedulesDirect
            with(livTrainIcon) {
                build(
                    schedulesDirect.line.id,
                    schedulesDirect.line.getLineColor(),
                    schedulesDirect.line.getTextLineColor(),
                    schedulesDirect.line.sname,
                    schedulesDirect.line.imageTimestamp,
                    imageName = schedulesDirect.line.imageName
                )
            }
            tvStationName.text = schedulesDirect.time.destinationdisplay

            // show delay or not
            val showDelay = schedulesDirect.time != null && schedulesDirect.time.departureDelay != 0
            // Set in both directions because holders are recycled, so a row bound earlier with a
            // delay must have its banner hidden again.
            groupDelay.isGone = !showDelay
            if (showDelay) {
                if (ivRealTimeDelay.drawable is AnimationDrawable) {
                    // Posting defers start() until after the current layout pass, so the animation
                    // is not started while the row is still being bound.
                    ivRealTimeDelay.post { (ivRealTimeDelay.drawable as AnimationDrawable).start() }
                }
                // The delay is an integer, so the division truncates; for example 300000 becomes
                // 300 and 1500 becomes 1 before formatting.
                val delayInMin = CoreFormatTools.formatDurationToDisplay(schedulesDirect.time.departureDelay / 1000L, itemView.resources)
                val sb = SpannableStringBuilder()
                val bss = StyleSpan(Typeface.BOLD)

                // The bold span covers only the "+ delay " part; SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // the appended late label from inheriting it.
                sb.append("+ $delayInMin ", bss, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(itemView.resources.getString(CoreR.string.next_departure_train_late))
                tvDelay.text = sb
            }

            // A shown delay forces THEORETIC status; otherwise the realtime value is parsed, and
            // an unrecognised value (tryFrom returning null) also falls back to THEORETIC.
            val realtime = if (showDelay) RealTimeStatus.THEORETIC else RealTimeStatus.tryFrom(item.schedulesDirect.time.realtime)
                ?: RealTimeStatus.THEORETIC
            upcomingDeparture.setSchedule(realtime, item.schedulesDirect.time.info, item.schedulesDirect.time.departurewait, item.schedulesDirect.time.theoriticalDepartureHour, false)

            tvTrainNumber.text = item.schedulesDirect.time.vehiclejourneyname

            // Null and empty boarding points are treated alike, and visibility is set in both
            // branches so recycled rows do not keep stale text.
            if (schedulesDirect.time?.boardingPoint.isNullOrEmpty()) {
                boardingPointText.visibility = View.GONE
            } else {
                boardingPointText.visibility = View.VISIBLE
                boardingPointText.text = schedulesDirect.time.boardingPoint
            }

            // The listener is replaced on every bind so that it captures the current item rather
            // than one from an earlier binding.
            itemView.setOnClickListener {
                interaction.onItemClicked(item.schedulesDirect.time)
            }
        }
    }
}

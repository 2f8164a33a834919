/*
 * Binds one timetable row (stop name, a thermometer timeline and a departure indicator) to child
 * views that are looked up once, when the holder is built. bindView is the entry point. It first
 * resets the row's look, because the same views are bound again for other rows. It then marks the
 * selected stop and position, colours the thermometer and hands off to buildDeparture.
 * buildDeparture shows one of three states: an icon for a departure happening now, a departure
 * time, or a "diverted" message. Set both public configuration fields before calling bindView,
 * since it reads them.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calberio.core.R as CoreR
import com.calberio.core.util.FormatTools
import com.calberio.design.R as DesignR
import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.components.view.timeline.ThermometerView
import com.`is`.android.domain.schedules.vehiclejourney.getDepartureHour
import com.`is`.android.helper.ModesDrawableHelper
import com.`is`.android.tools.Tools

class JourneyTimetableViewHolder(private val rootView: View) {

    companion object {
        /**
         * Seconds per minute: departurewait is compared with it and divided by it to choose
         * between a seconds and a minutes display.
         */
        private const val ONEMINUTE = 60
    }

    private lateinit var stopName: TextView
    private lateinit var thermometerView: ThermometerView
    private lateinit var departureNow: RelativeLayout
    private lateinit var departureContainer: RelativeLayout
    private lateinit var diversion: View
    private lateinit var messageView: RelativeLayout

    //Client configuration
    var thermometerViewImagePosition: Int = 0
    /**
     * When true, a countdown with its unit is shown; when false, the clock hour from
     * getDepartureHour is shown and the unit stays invisible.
     */
    var displayLastMinutes: Boolean = false

    init {
        initViews()
    }

    /**
     * When the departure is not "now", the time container is shown only if setDepartureTime
     * returns true, which it does in every case except the diverted one.
     */
    private fun buildDeparture(context: Context, timetable: Timetable) {
        val departureNow = timetable.isDepartureNow
        if (departureNow) {
            setIconDepartureNow(timetable)
            diversion.visibility = View.GONE
            this.departureNow.visibility = View.VISIBLE
            departureContainer.visibility = View.GONE
        } else {
            this.departureNow.visibility = View.GONE
            if (setDepartureTime(context, timetable)) {
                departureContainer.visibility = View.VISIBLE
            } else {
                departureContainer.visibility = View.GONE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the thermometer's space in the layout while the message
     * takes its place; bindView hides the message again on the next bind.
     */
    private fun diversion() {
        messageView.visibility = View.VISIBLE
        thermometerView.visibility = View.INVISIBLE
        messageView.getChildAt(0)?.let {
            if (it is TextView){
                it.setText(CoreR.string.diverted)
            }
        }

    }

    /**
     * Runs from init, so every lateinit field is assigned before any bind. rootView must contain
     * all six ids or a later access fails.
     */
    private fun initViews() {
        stopName = rootView.findViewById(R.id.name)
        thermometerView = rootView.findViewById(R.id.thermometerview)
        departureNow = rootView.findViewById(R.id.container_departure_now)
        departureContainer = rootView.findViewById(R.id.container_departure)
        diversion = rootView.findViewById(R.id.diversion)
        messageView = rootView.findViewById(R.id.message_view)
    }

    /**
     * Realtime code 1 shows and starts the animated icon, 2 means diverted and returns false
     * before any time is written, and any other value leaves the icon invisible.
     */
    private fun setDepartureTime(context: Context, timetable: Timetable): Boolean {
        val realtime: View? = departureContainer.findViewById(R.id.realtime)
        when (timetable.realtime) {
            1 -> {
                diversion.visibility = View.GONE
                (realtime as ImageView).visibility = View.VISIBLE
                if ((realtime as ImageView).drawable != null) {
                    val dr = (realtime as ImageView).drawable
                    (dr as AnimationDrawable).start()
                }
            }
            2 -> {
                diversion.visibility = View.VISIBLE
                diversion()
                return false
            }
            else -> {
                diversion.visibility = View.GONE
                (realtime as ImageView).visibility = View.INVISIBLE
            }
        }

        val departureUnity = departureContainer.findViewById<TextView>(R.id.departure_unit)
        departureUnity.visibility = View.VISIBLE

        // Under a minute the value stays in seconds (45 → 45 % 60 = 45, unit "sec"); otherwise
        // integer division truncates (150 → 2, unit "min").
        val minutes =
            if (timetable.departurewait < ONEMINUTE) timetable.departurewait % ONEMINUTE else timetable.departurewait / ONEMINUTE

        departureUnity.text =
            if (timetable.departurewait < ONEMINUTE) context.resources.getString(CoreR.string.sec) else context.resources.getString(
                CoreR.string.min
            )
        // The unit is also hidden for values over 60, e.g. 3900 s → 65 minutes; INVISIBLE keeps
        // its layout space.
        if (minutes > 60 || !displayLastMinutes)
            departureUnity.visibility = View.INVISIBLE
        val departureTime = departureContainer.findViewById<TextView>(R.id.departure_time_text)
        val lastDepartureNow = ISApp.appContext.getString(CoreR.string.suffix_unit_hour)
        departureTime.text = when (displayLastMinutes) {
            true -> FormatTools.formatNextDepartureFormat(minutes, lastDepartureNow)
            false -> timetable.getDepartureHour()
        }
        // The text size is forced to 10sp on every bind, whichever text format was chosen.
        departureTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        return true
    }

    private fun setIconDepartureNow(timetable: Timetable) {
        val colorNetworkPrimary = Tools.color(DesignR.color.networkPrimaryColor)

        if (departureNow.background != null) {
            // mutate() lets the colour filter tint this background without changing other views
            // that share the same drawable state.
            val background = departureNow.background.mutate()
            background.setColorFilter(colorNetworkPrimary, PorterDuff.Mode.SRC_ATOP)
        }
        val busNow = departureNow.findViewById<ImageView>(R.id.bus_now)

        // Falls back to the bus icon when linemode is empty or the helper returns a non-positive
        // resource id.
        if (!TextUtils.isEmpty(timetable.linemode)) {
            val idResDrawableMode = ModesDrawableHelper.getDepartureNowIcon(timetable.linemode)
            if (idResDrawableMode > 0)
                busNow.setImageResource(idResDrawableMode)
            else
                busNow.setImageResource(CoreR.drawable.ic_mode_bus)
        } else {
            busNow.setImageResource(CoreR.drawable.ic_mode_bus)
        }
        Tools.colorImage(busNow, Color.BLACK)
    }

    fun bindView(
        context: Context,
        timetable: Timetable,
        lineId: String,
        lineColor: Int,
        stopPointSelectedId: String,
        positionSelected: Int,
        position: Int
    ) {

        // The background and typeface are reset first so that highlighting from an earlier bind
        // does not carry over.
        rootView.setBackgroundColor(Color.WHITE)

        messageView.visibility = View.GONE
        stopName.typeface = Typeface.DEFAULT
        stopName.text = timetable.stoppointname

        // Bold is applied only when both ids are non-empty and equal.
        if (!TextUtils.isEmpty(timetable.stoppointid) && !TextUtils.isEmpty(stopPointSelectedId)) {
            if (timetable.stoppointid == stopPointSelectedId) {
                stopName.typeface = Typeface.DEFAULT_BOLD
            }
        }
        if (position == positionSelected) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, DesignR.color.is_selection))
        }
        // The thermometer is reset and made visible again, undoing the INVISIBLE state a previous
        // diverted row may have left.
        thermometerView.reset()

        thermometerView.visibility = View.VISIBLE
        thermometerView.setMode("MODE_TIMETABLE")
        // -1 marks "no colour given", so the colour is then looked up from the line manager by
        // lineId.
        if (lineColor != -1) {
            thermometerView.setColor(lineColor)
        } else {
            thermometerView.setColor(
                Contents.get().lineManager.getLineColorForLine(lineId))
        }

        // Applies the client-configured image position before the departure area is built.
        thermometerView.updatePosition(thermometerViewImagePosition)
        buildDeparture(context, timetable)

    }

}

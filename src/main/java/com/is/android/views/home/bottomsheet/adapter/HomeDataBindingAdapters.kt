package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import android.widget.TextView
import com.calberio.instantbase.model.disruptions.Disruption
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.disruptions.LineDisruptionLayout
import java.text.DateFormatSymbols
import java.util.Date

/**
 * The binding adapters of the home bottom sheet's cards: each one fills a view from the card's
 * item, and leaves it empty when the item is null.
 */
object HomeDataBindingAdapters {

    /** The home shows the network's general disruptions, which concern no line. */
    @JvmStatic
    fun disruption(view: LineDisruptionLayout, disruption: Disruption?) {
        view.visibility = if (disruption == null) View.GONE else View.VISIBLE
        disruption?.let { view.bindView(LinesDisruption(it), true) }
    }

    @JvmStatic
    fun favoriteTitle(view: TextView, favorite: Favorite?) {
        view.text = favorite?.title
    }

    @JvmStatic
    fun favoriteDescription(view: TextView, favorite: Favorite?) {
        view.text = favorite?.poi?.data?.addressString
    }

    @JvmStatic
    fun recentTitle(view: TextView, recent: Recent?) {
        view.text = recent?.title
    }

    @JvmStatic
    fun recentDescription(view: TextView, recent: Recent?) {
        view.text = recent?.poi?.data?.addressString
    }

    /** The journey's day and hour, e.g. Wednesday 1 May 14h30. */
    @JvmStatic
    fun departureDate(view: TextView, date: Date?) {
        view.text = date?.let { DateTools.readableDate(it) + " " + DateTools.getHoursWithHSymbol(it) }
    }

    /** The journey's hour, e.g. 14h30. */
    @JvmStatic
    fun departureDateV2(view: TextView, date: Date?) {
        view.text = date?.let { DateTools.getHoursWithHSymbol(it) }
    }

    /** The ad's outward hour: its calendar's first, else its departure time. */
    @JvmStatic
    fun departureTime(view: TextView, ad: RidesharingAd?) {
        view.text = ad?.calendars?.firstOrNull()?.outwardminhour ?: ad?.departureTime
    }

    /** The ad's return hour, from its calendar's first day. */
    @JvmStatic
    fun arrivalTime(view: TextView, ad: RidesharingAd?) {
        view.text = ad?.calendars?.firstOrNull()?.returnminhour
    }

    /** The days of the week of the ad's calendar (1 is Sunday, as in [java.util.Calendar]). */
    @JvmStatic
    fun bindTripDays(view: TextView, ad: RidesharingAd?) {
        val names = DateFormatSymbols.getInstance().shortWeekdays
        view.text = ad?.calendars?.mapNotNull { names.getOrNull(it.day) }?.joinToString(", ")
    }
}

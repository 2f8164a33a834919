/*
 * Formats prices, times, days and distances for display using the default locale, except
 * distances, which use the app's chosen locale.
 */
package com.calberio.sdk.tools

import android.content.Context
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Text formats shared by the screens: prices (given in cents), hours, distances and days.
 */
object Formats {

    /**
     * Divides by 100 and keeps two decimals: 1250 gives 12.50, with the locale's decimal
     * separator.
     */
    @JvmStatic
    fun formatPrice(cents: Int): String =
        String.format(Locale.getDefault(), "%.2f", cents / 100.0)

    @JvmStatic
    fun formatPrice(cents: Int, currency: String, withCurrency: Boolean): String {
        if (!withCurrency) return formatPrice(cents)
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // An unknown currency code makes getInstance throw; the failure is ignored and the
        // locale's own currency is kept.
        runCatching { format.currency = Currency.getInstance(currency) }
        return format.format(cents / 100.0)
    }

    @JvmStatic
    fun formatHourMinute(date: Date?): String =
        date?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) } ?: ""

    @JvmStatic
    fun formatDateDay(date: Date): String =
        SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(date)

    /**
     * Metres below one kilometre, else kilometres with one decimal, e.g. 850 m, 1.2 km.
     */
    @JvmStatic
    fun formatDistance(distanceInMeters: Number, context: Context): String {
        val meters = distanceInMeters.toDouble()
        val locale = ISApplication.getCurrentLocale(context)
        // Metres are truncated, not rounded: 999.7 gives 999 m, while 1240 gives 1.2 km.
        return if (meters < 1000) {
            String.format(locale, "%d m", meters.toInt())
        } else {
            String.format(locale, "%.1f km", meters / 1000)
        }
    }
}

/*
 * Formats a Date with a SimpleDateFormat pattern taken from a StringResource, using the locale of
 * the Context's current configuration.
 */
package com.calberio.model.core.data.type

import android.content.Context
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

data class DateResource(
    private val date: Date,
    private val format: StringResource,
) : Serializable {

    fun getString(context: Context): String {
        val sdf = SimpleDateFormat(format.getString(context).toString(), context.resources.configuration.locale)
        return sdf.format(date)
    }
}

/*
 * Registers ISDateDeserializer with Gson as the adapter for Date and checks its fallback. A
 * date-only string does not fit the first pattern, which has a time part, so the second pattern
 * reads it.
 */
package com.calberio.sdk.managers.network

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date sent in one of the given formats is read by the first format that fits. */
@RunWith(RobolectricTestRunner::class)
class ISDateDeserializerTest {

    /**
     * The default null lets Gson build the holder without a date.
     */
    private class Holder(val date: Date? = null)

    @Test
    fun aDateInTheSecondFormatIsRead() {
        val deserializer = ISDateDeserializer(RuntimeEnvironment.getApplication(), arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"))
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, deserializer).create()

        val holder = gson.fromJson("""{"date":"2024-05-01"}""", Holder::class.java)

        /**
         * The expected value is parsed with the same pattern, so it is that day's midnight.
         */
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse("2024-05-01"), holder.date)
    }
}

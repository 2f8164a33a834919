package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lists of strings are stored as a JSON array; null stays null.
 */
class StringArrayConverter {
    @TypeConverter
    fun fromString(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { Gson().toJson(it) }
}

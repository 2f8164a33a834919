package com.calberio.repository.core.data.transport

import androidx.room.TypeConverter

/**
 * Lists of names are stored as one comma-separated text; an empty list reads back as one empty
 * name, which the readers drop.
 */
internal class Converters {

    @TypeConverter
    fun fromString(value: String): List<String> = value.split(",")

    @TypeConverter
    fun fromList(list: List<String>): String = list.joinToString(",")
}

/*
 * Room converters that store a string list as one pipe-joined string; an empty string decodes to
 * an empty list.
 */
package com.calberio.repository.core.util.database

import androidx.room.TypeConverter

public class StringListConverter {

    @TypeConverter
    public fun toString(list: List<String>): String = list.joinToString("|")

    @TypeConverter
    public fun toStringList(strings: String): List<String> = if (strings.isEmpty()) emptyList() else strings.split('|')
}

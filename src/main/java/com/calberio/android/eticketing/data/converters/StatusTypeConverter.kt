package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.StatusType

/**
 * Stores a StatusType by its name. A missing or unknown name reads as UNKNOWN.
 */
class StatusTypeConverter {
    @TypeConverter
    fun toType(value: String?): StatusType = StatusType.values().firstOrNull { it.name == value } ?: StatusType.UNKNOWN

    @TypeConverter
    fun toString(type: StatusType): String = type.name
}

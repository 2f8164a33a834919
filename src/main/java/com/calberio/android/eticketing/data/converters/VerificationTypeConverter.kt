package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.entity.VerificationTypeEntity

/**
 * Stores a VerificationTypeEntity by its name. The column is never null for a stored row.
 */
class VerificationTypeConverter {
    @TypeConverter
    fun toType(value: String?): VerificationTypeEntity = VerificationTypeEntity.valueOf(value!!)

    @TypeConverter
    fun toString(type: VerificationTypeEntity): String = type.name
}

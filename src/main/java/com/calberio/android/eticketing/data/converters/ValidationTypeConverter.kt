package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.entity.ValidationTypeEntity

/**
 * Stores a ValidationTypeEntity by its name. The column is never null for a stored row.
 */
class ValidationTypeConverter {
    @TypeConverter
    fun toType(value: String?): ValidationTypeEntity = ValidationTypeEntity.valueOf(value!!)

    @TypeConverter
    fun toString(type: ValidationTypeEntity): String = type.name
}

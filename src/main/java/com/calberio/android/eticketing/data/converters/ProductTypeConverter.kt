package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.ProductType

/**
 * Stores a ProductType by its name. A missing or unknown name reads as OTHER.
 */
class ProductTypeConverter {
    @TypeConverter
    fun toType(value: String?): ProductType = ProductType.values().firstOrNull { it.name == value } ?: ProductType.OTHER

    @TypeConverter
    fun toString(type: ProductType): String = type.name
}

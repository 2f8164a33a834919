package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.TransactionState

/**
 * Stores a TransactionState by its name. A missing or unknown name reads as UNKNOWN.
 */
class TransactionStateConverter {
    @TypeConverter
    fun toType(value: String?): TransactionState = TransactionState.values().firstOrNull { it.name == value } ?: TransactionState.UNKNOWN

    @TypeConverter
    fun toString(type: TransactionState): String = type.name
}

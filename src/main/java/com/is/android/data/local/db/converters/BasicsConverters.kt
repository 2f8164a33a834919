/*
 * Lets Room store a string list as one JSON text column and read it back. Gson handles both
 * directions, and a null column reads as an empty list.
 */
package com.`is`.android.data.local.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BasicsConverters {
    private val mGson: Gson = Gson()

    @TypeConverter
    fun StringListToString(someObjects: ArrayList<String>): String {
        return  mGson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToStringList(data: String?): ArrayList<String> {
        if(data == null) return ArrayList()
        val listType: Type = object : TypeToken<ArrayList<String>>() {}.type
        return mGson.fromJson(data, listType)
    }

}

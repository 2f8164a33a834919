/*
 * Room type converters that store ISPlace.Type, FavoriteType and FavoritePlace.Icon enum values as
 * their constant names and read them back.
 */
package com.`is`.android.favorites.repository.local.db.converter

import androidx.room.TypeConverter
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType

object EnumTypeConverter {

    @TypeConverter
    @JvmStatic
    fun toString(type: ISPlace.Type): String {
        return type.name
    }

    @TypeConverter
    @JvmStatic
    fun toISPlace(dbValue: String): ISPlace.Type {
        // valueOf throws IllegalArgumentException when the stored text matches no constant, so
        // renaming a constant breaks rows already written.
        return ISPlace.Type.valueOf(dbValue)
    }

    @TypeConverter
    @JvmStatic
    fun toString(type: FavoriteType): String {
        return type.name
    }

    @TypeConverter
    @JvmStatic
    fun toFavoriteType(dbValue: String): FavoriteType {
        return FavoriteType.valueOf(dbValue)
    }

    @TypeConverter
    @JvmStatic
    fun toString(icon: FavoritePlace.Icon?): String {
        // A null icon is written as STAR, so this converter never stores null.
        return (icon ?: FavoritePlace.Icon.STAR).name
    }

    @TypeConverter
    @JvmStatic
    fun toFavoriteIcon(dbValue: String?): FavoritePlace.Icon {
        // Only HOME and WORK are restored by name. Null, STAR or any other text reads back as
        // STAR, so unknown stored values never throw here.
        return if (dbValue == FavoritePlace.Icon.HOME.name || dbValue == FavoritePlace.Icon.WORK.name) FavoritePlace.Icon.valueOf(dbValue) else FavoritePlace.Icon.STAR
    }
}

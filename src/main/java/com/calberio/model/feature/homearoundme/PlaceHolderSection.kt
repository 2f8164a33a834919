/*
 * A placeholder section with a drawable icon, its description, a title and an optional key. It
 * compares, hashes and prints these field by field, in the way a data class would.
 */
package com.calberio.model.feature.homearoundme

import androidx.annotation.DrawableRes
import com.calberio.model.core.data.type.StringResource

class PlaceHolderSection(
    @DrawableRes val iconRes: Int,
    val iconContentDescription: StringResource,
    val title: StringResource,
    val key: String?
) : Section() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceHolderSection) return false

        if (iconRes != other.iconRes) return false
        if (iconContentDescription != other.iconContentDescription) return false
        if (title != other.title) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // iconRes is a non-null Int, so its hash is the value itself. For example, icon 5 with the
        // other three hashes at 0 gives 5 × 31³ = 148955, and larger values simply wrap on Int
        // overflow.
        var result = iconRes.hashCode()
        result = 31 * result + iconContentDescription.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaceHolderSection(iconRes=$iconRes, iconContentDescription=$iconContentDescription, title=$title, key=$key)"
    }
}

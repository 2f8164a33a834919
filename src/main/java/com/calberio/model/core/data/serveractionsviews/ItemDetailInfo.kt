/*
 * Carries the data shown in one item's detail view: text fields, operator, position, info rows,
 * the actions offered and an optional fragment class. As a DiffComparator it lets list diffing
 * tell items apart by id alone and spot changed content through a field-by-field equals. hashCode
 * and toString follow the same fields.
 */
package com.calberio.model.core.data.serveractionsviews

import androidx.fragment.app.Fragment
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.util.adapters.DiffComparator
import kotlin.reflect.KClass

/**
 * Besides id and brand, primaryAction, secondaryActions and infoAction have no defaults, so every
 * caller must pass them, even if only as null or an empty list.
 */
class ItemDetailInfo(
    val id: String,
    val name: String? = null,
    val status: String? = null,
    val description: StringResource? = null,
    val liveRealTimeDescription: String? = null,
    val detailedDescription: String? = null,
    val brand: AppNetwork.Operator,
    val iconUrl: String? = null,
    val latLng: LatLng? = null,
    path: Path? = null,
    val infoList: List<DetailInfoItem> = ArrayList<DetailInfoItem>(),
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val infoAction: Action?,
    var fragmentClass: KClass<out Fragment>? = null
) : DiffComparator<ItemDetailInfo> {
    class Path

    // The path argument is not kept; this always returns null
    val path: Path?
        get() = null

    /**
     * Delegates to equals, so content counts as unchanged only when every field matches, including
     * element-by-element equality of infoList and secondaryActions.
     */
    override fun hasTheSameContentAs(newItem: ItemDetailInfo): Boolean {
        return this == newItem
    }

    /**
     * Identity rests on id alone. Two items with the same id but different text are one item with
     * changed content, so a diff updates it in place.
     */
    override fun isTheSameAs(newItem: ItemDetailInfo): Boolean {
        return id == newItem.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemDetailInfo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (description != other.description) return false
        if (liveRealTimeDescription != other.liveRealTimeDescription) return false
        if (detailedDescription != other.detailedDescription) return false
        if (brand != other.brand) return false
        if (iconUrl != other.iconUrl) return false
        if (latLng != other.latLng) return false
        // Both sides read the getter, which yields null, so this check never rejects a pair.
        if (path != other.path) return false
        if (infoList != other.infoList) return false
        if (primaryAction != other.primaryAction) return false
        if (secondaryActions != other.secondaryActions) return false
        if (infoAction != other.infoAction) return false
        // fragmentClass is the only var compared here, so reassigning it changes both equals and
        // hashCode of an existing instance.
        if (fragmentClass != other.fragmentClass) return false

        return true
    }

    /**
     * Folds each field into the running value by multiplying by 31 and adding its hash, with null
     * fields adding 0. It uses the same fields as equals, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (liveRealTimeDescription?.hashCode() ?: 0)
        result = 31 * result + (detailedDescription?.hashCode() ?: 0)
        result = 31 * result + brand.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (latLng?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + infoList.hashCode()
        result = 31 * result + (primaryAction?.hashCode() ?: 0)
        result = 31 * result + secondaryActions.hashCode()
        result = 31 * result + (infoAction?.hashCode() ?: 0)
        result = 31 * result + (fragmentClass?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ItemDetailInfo(id=$id, name=$name, status=$status, " +
            "description=$description, liveRealTimeDescription=$liveRealTimeDescription, " +
            "detailedDescription=$detailedDescription, brand=$brand, iconUrl=$iconUrl, latLng=$latLng, " +
            "path=null, infoList=$infoList, primaryAction=$primaryAction, " +
            "secondaryActions=$secondaryActions, infoAction=$infoAction, fragmentClass=$fragmentClass)"
}

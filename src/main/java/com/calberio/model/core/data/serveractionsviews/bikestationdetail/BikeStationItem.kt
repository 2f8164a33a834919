/*
 * Models one row of a bike station's detail list. Each row is either an available vehicle with a
 * battery value and an optional action, or an unavailable one with an optional string resource for
 * the reason. Both variants carry an id and implement the diffing contract. Each first checks that
 * the other item is the same variant, then compares id, or all fields.
 */
package com.calberio.model.core.data.serveractionsviews.bikestationdetail

import androidx.annotation.StringRes
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.util.adapters.DiffComparator

/**
 * Each subclass writes its own equals, hashCode and toString by hand, covering every constructor
 * value.
 */
sealed class BikeStationItem : DiffComparator<BikeStationItem> {
    abstract val id: String

    class Available(
        override val id: String,
        val stationId: String,
        val name: String,
        val description: String,
        val batteryValue: Int,
        private val action: Action?
    ) : BikeStationItem() {

        override fun hasTheSameContentAs(newItem: BikeStationItem): Boolean {
            return newItem is Available && newItem == this
        }

        /**
         * An item with the same id that has become Unavailable returns false here, so the diff
         * removes this row and inserts the new one rather than updating it.
         */
        override fun isTheSameAs(newItem: BikeStationItem): Boolean {
            return newItem is Available && newItem.id == id
        }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Available -> false
            id != other.id -> false
            stationId != other.stationId -> false
            name != other.name -> false
            description != other.description -> false
            batteryValue != other.batteryValue -> false
            // action is private yet still decides equality, so two rows that differ only in their
            // action count as changed content.
            action != other.action -> false
            else -> true
        }

        /**
         * Equals the usual fold
         * ((((id*31+stationId)*31+name)*31+description)*31+batteryValue)*31+actionHash. For
         * example, string hashes 1, 2, 3 and 4, battery 5 and no action give 33, 1026, 31810,
         * 986115, then 30569565.
         */
        override fun hashCode(): Int = 31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * id.hashCode() +
                                                stationId.hashCode()
                                        )
                                + name.hashCode()
                                )
                                + description.hashCode()
                        )
                        + batteryValue
                ) +
                (action?.hashCode() ?: 0)

        override fun toString(): String = "Available(" +
                "id=$id, " +
                "stationId=$stationId, " +
                "name=$name, " +
                "description=$description, " +
                "batteryValue=$batteryValue, " +
                "action=$action)"
    }

    class Unavailable(
        override val id: String,
        val stationId: String,
        val name: String,
        val description: String,
        @StringRes val reasonRes: Int?
    ) : BikeStationItem() {

        override fun hasTheSameContentAs(newItem: BikeStationItem): Boolean {
            return newItem is Unavailable && newItem == this
        }

        override fun isTheSameAs(newItem: BikeStationItem): Boolean {
            return newItem is Unavailable && newItem.id == id
        }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Unavailable -> false
            id != other.id -> false
            stationId != other.stationId -> false
            name != other.name -> false
            description != other.description -> false
            reasonRes != other.reasonRes -> false
            else -> true
        }

        /**
         * Same fold over the four string hashes, with reasonRes added as its raw resource id, or 0
         * when null.
         */
        override fun hashCode(): Int = 31 * (
                31 * (
                        31 * (
                                31 * id.hashCode() +
                                        stationId.hashCode()
                                )
                                + name.hashCode()
                        )
                        + description.hashCode()
                ) +
                (reasonRes ?: 0)

        override fun toString(): String = "Unavailable(id=$id, " +
                "stationId=$stationId," +
                " name=$name, " +
                "description=$description," +
                " reasonRes=$reasonRes)"
    }
}

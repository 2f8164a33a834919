/*
 * Defines three card variants, Small, Average and Big, as a sealed hierarchy, so a when over
 * CardItem can cover every case; each variant is also Clickable and carries a list of actions.
 * Each variant pairs two checks. isTheSameAs matches only the same variant with the same id, while
 * hasTheSameContentAs defers to equals, which compares every constructor property, including the
 * private ones. These are plain classes with explicit equals, hashCode and toString, so adding a
 * property means updating all three together, or cards that differ only in the new field will
 * compare equal.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.model.core.data.network.AppNetwork

sealed class CardItem(id: String) : RocketHubItem(), RocketHubItem.Clickable {

    /**
     * Has the most fields of the three variants. description and matchingPartners are private, so
     * they affect only equality, hashing and toString, while service and partnerId are exposed.
     */
    class Small(
        override val id: String,
        val title: String,
        @DrawableRes val iconRes: Int,
        @ColorRes val colorRes: Int,
        override val actions: List<RocketHubItem.Action>,
        private val description: String?,
        private val matchingPartners: List<AppNetwork.Partner>,
        val service: String,
        val iconUrl: String?,
        val partnerId: String?,
    ) : CardItem(id) {
        /**
         * Compares all fields through equals, so a Small with the same id but a changed title or
         * action list returns false here yet true from isTheSameAs.
         */
        override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
            return newItem is Small && newItem == this
        }

        override fun isTheSameAs(newItem: RocketHubItem): Boolean {
            // Only id decides identity, and the type check means a Small and an Average sharing an
            // id are never treated as the same entry.
            return newItem is Small && newItem.id == this.id
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Small) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (iconRes != other.iconRes) return false
            if (colorRes != other.colorRes) return false
            // List equality is element by element, so it depends on each Action's own equals.
            if (actions != other.actions) return false
            if (description != other.description) return false
            if (matchingPartners != other.matchingPartners) return false
            if (service != other.service) return false
            if (iconUrl != other.iconUrl) return false
            return partnerId == other.partnerId
        }

        /**
         * Folds the same ten fields that equals checks with the 31 multiplier, and null optionals
         * contribute 0, so equal cards always hash equally.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + iconRes.hashCode()
            result = 31 * result + colorRes.hashCode()
            result = 31 * result + actions.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + matchingPartners.hashCode()
            result = 31 * result + service.hashCode()
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            result = 31 * result + (partnerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Small(id=$id, title=$title, iconRes=$iconRes, colorRes=$colorRes, actions=$actions, " +
                    "description=$description, matchingPartners=$matchingPartners, service=$service, " +
                    "iconUrl=$iconUrl, partnerId=$partnerId)"
        }
    }

    /**
     * Has no description, partners, service or partnerId, so its equality covers only id, title,
     * icon, colour, actions and iconUrl.
     */
    class Big(
        override val id: String,
        val title: String,
        @DrawableRes val iconRes: Int,
        @ColorRes val colorRes: Int,
        override val actions: List<RocketHubItem.Action>,
        val iconUrl: String?,
    ) : CardItem(id) {
        override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
            return newItem is Big && this == newItem
        }

        override fun isTheSameAs(newItem: RocketHubItem): Boolean {
            return newItem is Big && this.id == newItem.id
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Big) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (iconRes != other.iconRes) return false
            if (colorRes != other.colorRes) return false
            if (actions != other.actions) return false
            return iconUrl == other.iconUrl
        }

        /**
         * Six-field fold matching equals; a null iconUrl adds 0 in the final step.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + iconRes.hashCode()
            result = 31 * result + colorRes.hashCode()
            result = 31 * result + actions.hashCode()
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Big(id=$id, title=$title, iconRes=$iconRes, colorRes=$colorRes, actions=$actions, iconUrl=$iconUrl)"
        }
    }

    /**
     * Mirrors Small without partnerId. service is private here, so it shows up only through
     * equality, hashing and toString.
     */
    class Average(
        override val id: String,
        val title: String,
        @DrawableRes val iconRes: Int,
        @ColorRes val colorRes: Int,
        override val actions: List<RocketHubItem.Action>,
        private val description: String?,
        private val matchingPartners: List<AppNetwork.Partner>,
        private val service: String,
        val iconUrl: String?,
    ) : CardItem(id) {
        /**
         * Two Averages with the same id but any differing field, private ones included, report
         * changed content.
         */
        override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
            return newItem is Average && this == newItem
        }

        override fun isTheSameAs(newItem: RocketHubItem): Boolean {
            return newItem is Average && this.id == newItem.id
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Average) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (iconRes != other.iconRes) return false
            if (colorRes != other.colorRes) return false
            if (actions != other.actions) return false
            if (description != other.description) return false
            if (matchingPartners != other.matchingPartners) return false
            if (service != other.service) return false
            // iconUrl may be null on both sides, and two nulls compare equal.
            return iconUrl == other.iconUrl
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + iconRes.hashCode()
            result = 31 * result + colorRes.hashCode()
            result = 31 * result + actions.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + matchingPartners.hashCode()
            result = 31 * result + service.hashCode()
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Average(id=$id, title=$title, iconRes=$iconRes, colorRes=$colorRes, actions=$actions, " +
                    "description=$description, matchingPartners=$matchingPartners, service=$service, " +
                    "iconUrl=$iconUrl)"
        }

    }

}

/*
 * Holds the inputs of a taxi search as an immutable value: origin and destination places, provider
 * and quote identifiers, a start date string and an action descriptor, all private. Equality,
 * hashing and printing are written by hand and compare every field by value, so requests built
 * from equal parts behave as the same key in maps and sets. The nested From, To and Action types
 * follow the same pattern, and their own equals and hashCode feed into the outer ones, so a change
 * in how Poi compares changes how requests compare.
 */
package com.calberio.model.core.data.journey

import com.calberio.model.core.data.place.Poi

class TaxiSearchRequest(
    private val from: From,
    private val to: To,
    private val providerId: String,
    private val quoteId: String,
    private val startDate: String,
    private val action: Action
) {
    /**
     * String fields are compared with !=, which in Kotlin calls equals, so equal text held in
     * different string instances still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxiSearchRequest) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (providerId != other.providerId) return false
        if (quoteId != other.quoteId) return false
        if (startDate != other.startDate) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Folds the field hashes in declaration order with a multiplier of 31: with hashes f and t for
     * from and to, the first two steps give f and then 31*f + t. Overflow wraps silently, and
     * reordering these lines changes every resulting hash.
     */
    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = 31 * _hashCode + from.hashCode()
        _hashCode = 31 * _hashCode + to.hashCode()
        _hashCode = 31 * _hashCode + providerId.hashCode()
        _hashCode = 31 * _hashCode + quoteId.hashCode()
        _hashCode = 31 * _hashCode + startDate.hashCode()
        _hashCode = 31 * _hashCode + action.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        return "TaxiSearchRequest(from=$from, to=$to, providerId=$providerId, quoteId=$quoteId, startDate=$startDate, action=$action)"
    }

    /**
     * All three fields decide equality, including the flag, so the same element type and label
     * with enabledAction off is a different action.
     */
    class Action(
        private val elementTypeAction: String,
        private val enabledAction: Boolean,
        private val labelKeyAction: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false
            if (elementTypeAction != other.elementTypeAction) return false
            if (enabledAction != other.enabledAction) return false
            if (labelKeyAction != other.labelKeyAction) return false

            return true
        }

        override fun hashCode(): Int {
            var _hashCode = 0
            _hashCode = 31 * _hashCode + elementTypeAction.hashCode()
            // The flag hashes as 1 or 0
            _hashCode = 31 * _hashCode + (if (enabledAction) 1 else 0)
            _hashCode = 31 * _hashCode + labelKeyAction.hashCode()
            return _hashCode
        }

        override fun toString(): String {
            return "Action(elementTypeAction=$elementTypeAction, enabledAction=$enabledAction, labelKeyAction=$labelKeyAction)"
        }
    }

    /**
     * From and To wrap the same Poi type but are separate classes, so a From never equals a To
     * even when both hold an equal place.
     */
    class From(
        private var poi: Poi
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is From) return false
            if (poi != other.poi) return false

            return true
        }

        override fun hashCode(): Int {
            return poi.hashCode()
        }

        override fun toString(): String {
            return "From(poi=$poi)"
        }
    }

    class To(
        private var poi: Poi
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is To) return false
            if (poi != other.poi) return false

            return true
        }

        override fun hashCode(): Int {
            return poi.hashCode()
        }

        override fun toString(): String {
            return "To(poi=$poi)"
        }
    }
}

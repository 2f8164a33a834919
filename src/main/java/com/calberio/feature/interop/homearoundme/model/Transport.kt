/*
 * Defines the entries of a transport list, either a wrapped line or a placeholder entry. The line
 * variant exposes its fields and its disruption state. Each variant gives an identity check and a
 * content check for list diffing. The base versions of both checks return false.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.core.data.view.DisruptionHelper

sealed class Transport {
    data class Line(val line: com.calberio.model.core.data.transport.Line, val directionDisplay: String? = null) :
        Transport() {
        val id: String
            get() = line.id

        val name: String
            get() = line.lName.orEmpty()

        val number: String
            get() = line.sName

        val disruptionIconResId: Int?
            get() {
                // An icon is resolved only when a current or future disruption exists. The
                // category and criticity may still be null when passed on.
                return if (hasDisruption()) DisruptionHelper.getDrawableRes(
                    line.disruptions?.category,
                    line.disruptions?.criticity
                ) else null
            }

        val imageName: String?
            get() = line.imageName

        val textColor: String?
            get() = line.textColor

        val color: String
            get() = line.color

        val imageTimestamp: String?
            get() = line.imageTimestamp

        /**
         * A null disruptions object gives false. Otherwise this is true when either the current or
         * the future list is non-empty.
         */
        fun hasDisruption() : Boolean = line.disruptions?.let {
            it.currents.isNotEmpty() || it.futures.isNotEmpty()
        } ?: false

        override fun isTheSameAs(newItem: Transport): Boolean {
            // Identity uses only the wrapped line's id, so the same line with a different
            // directionDisplay is the same item with changed content.
            return newItem is Line && line.id == newItem.line.id
        }

        override fun hasTheSameContentAs(newItem: Transport): Boolean {
            return newItem is Line && this == newItem
        }
    }

    /**
     * With the default id, every MoreLine counts as the same item and has equal content.
     */
    data class MoreLine(private val id: String = "custom") : Transport() {
        override fun isTheSameAs(newItem: Transport): Boolean {
            return newItem is MoreLine && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: Transport): Boolean {
            return newItem is MoreLine && this == newItem
        }
    }

    /**
     * A subtype that does not override this never matches any item.
     */
    open fun isTheSameAs(newItem: Transport): Boolean {
        return false
    }

    open fun hasTheSameContentAs(newItem: Transport): Boolean {
        return false
    }
}

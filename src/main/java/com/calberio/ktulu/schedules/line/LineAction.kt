/*
 * Actions concerning lines: a refresh request, a selection by id, loaded data with an optional
 * selected line, and an error.
 */
package com.calberio.ktulu.schedules.line

import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.shared.internal.Action

sealed class LineAction : Action {

    /**
     * The constructor is private; instances are created through the companion's invoke operator.
     */
    class Refresh private constructor(
        val forceLoad: Boolean = false
    ) : LineAction() {

        companion object {
            /**
             * forceLoad defaults to false, so Refresh() asks for a load that is not forced.
             */
            operator fun invoke(forceLoad: Boolean = false): Refresh = Refresh(forceLoad)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Refresh) return false
            return forceLoad == other.forceLoad
        }

        /**
         * This agrees with equals, which compares only forceLoad, so the hash is 1 for forced
         * refreshes and 0 otherwise.
         */
        override fun hashCode(): Int {
            return if (forceLoad) 1 else 0
        }

        override fun toString(): String {
            return "Refresh(forceLoad=$forceLoad)"
        }
    }

    data class SelectLine(
        val lineId: String,
    ) : LineAction()

    data class Data(
        val lines: List<LineWithDirection>?,
        val selectedLine: LineWithDirection?
    ) : LineAction()

    data class Error(
        val error: Exception
    ) : LineAction()
}

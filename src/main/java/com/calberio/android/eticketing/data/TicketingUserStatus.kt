/*
 * Ranks ticketing enrollment progress, compared by declaration order.
 */
package com.calberio.android.eticketing.data

enum class TicketingUserStatus {
    NOT_ENROLLED, ENROLLED, PROFILE_SELECTED;

    fun hasProfile() : Boolean {
        // Only PROFILE_SELECTED passes, since it is declared last.
        return this >= PROFILE_SELECTED
    }

    fun isEnrolled() : Boolean {
        return this >= ENROLLED
    }
}

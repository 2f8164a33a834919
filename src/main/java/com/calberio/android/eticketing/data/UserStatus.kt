/*
 * Orders user progress; the checks compare by declaration position.
 */
package com.calberio.android.eticketing.data

enum class UserStatus {
    NOT_CONNECTED,
    CONNECTED,
    ENROLLED,
    PROFILE_SELECTED;

    fun isConnected() : Boolean {
        return this >= CONNECTED
    }

    fun isEnrolled() : Boolean {
        // ENROLLED and PROFILE_SELECTED both count as enrolled.
        return this >= ENROLLED
    }
}

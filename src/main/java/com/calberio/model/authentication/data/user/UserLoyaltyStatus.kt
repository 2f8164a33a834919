/*
 * Holds a user's loyalty points together with one of three registration states, and compares them
 * by value.
 */
package com.calberio.model.authentication.data.user

class UserLoyaltyStatus(
    val points: Int,
    val status: LoyaltyStatus
) {
    enum class LoyaltyStatus {
        REGISTERED,
        NOT_REGISTERED,
        NOT_VALIDATED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLoyaltyStatus) return false

        if (points != other.points) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so 5 points gives 155 plus the status hash. Enum hashes
        // are identity-based, so the result holds within one run only.
        var result = points.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserLoyaltyStatus(points=$points, status=$status)"
    }
}

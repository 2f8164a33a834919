package com.calberio.webservice.ridesharing.user

import com.calberio.model.authentication.data.user.UserLoyaltyStatus

/**
 * Missing points count as 0; a missing or unknown status reads as NOT_REGISTERED.
 */
fun UserLoyaltyPointsResponse.toUserLoyaltyStatus(): UserLoyaltyStatus = UserLoyaltyStatus(
    points = points ?: 0,
    status = UserLoyaltyStatus.LoyaltyStatus.values().firstOrNull { it.name == status }
        ?: UserLoyaltyStatus.LoyaltyStatus.NOT_REGISTERED,
)

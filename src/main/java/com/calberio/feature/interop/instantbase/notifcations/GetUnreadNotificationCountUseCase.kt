/*
 * Returns an unread notification count wrapped in Result; the withCache flag is passed by each
 * caller.
 */
package com.calberio.feature.interop.instantbase.notifcations

import com.calberio.core.utilities.result.Result

interface GetUnreadNotificationCountUseCase {
    suspend operator fun invoke(withCache: Boolean): Result<Int>
}

/*
 * Models the screen's three states; only Data carries values, while Error and Loading are
 * singletons.
 */
package com.calberio.feature.schedules.notifications

import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.SubscriptionDays

interface SchedulesNotificationEditState {
    object Error : SchedulesNotificationEditState
    object Loading : SchedulesNotificationEditState
    /**
     * A new Data starts not saving and without the missing-permission flag unless told otherwise.
     */
    data class Data(
        val line: Line,
        val subscriptionDays: SubscriptionDays,
        val saving: Boolean = false,
        val missingNotificationPermission: Boolean = false,
    ) : SchedulesNotificationEditState
}

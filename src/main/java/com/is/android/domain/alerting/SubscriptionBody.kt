/*
 * Gson request body for one line subscription. Each companion factory fixes the type to LINE and
 * chooses the action, and the mapping file converts the result to the instantbase request model.
 */
package com.`is`.android.domain.alerting

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.alerting.AlertingSchedule

data class SubscriptionBody(
    @SerializedName("action") val action: SubscriptionAction,
    @SerializedName("id") val id: String, // lineId
    @SerializedName("type") val type: String, // "LINE"
    @SerializedName("schedules") val schedules: List<AlertingSchedule>
) {
    companion object {
        /**
         * Add and update pass their schedules through withoutStartEnd before storing them, and an
         * omitted list becomes empty.
         */
        fun addLine(lineId: String, schedules: List<AlertingSchedule> = emptyList()) = SubscriptionBody(
            SubscriptionAction.ADD,
            lineId,
            "LINE",
            schedules.withoutStartEnd()
        )

        /**
         * A delete never carries schedules.
         */
        fun deleteLine(lineId: String) = SubscriptionBody(
            SubscriptionAction.DELETE,
            lineId,
            "LINE",
            emptyList()
        )

        fun updateLine(lineId: String, schedules: List<AlertingSchedule> = emptyList()) = SubscriptionBody(
            SubscriptionAction.UPDATE,
            lineId,
            "LINE",
            schedules.withoutStartEnd()
        )
    }
}

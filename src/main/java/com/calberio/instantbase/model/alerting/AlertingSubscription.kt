/*
 * Models one alerting subscription that Gson reads from JSON. Every field is nullable, so any
 * missing key stays null.
 */
package com.calberio.instantbase.model.alerting

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.line.Line

data class AlertingSubscription(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("line")
    val line: Line? = null,

    @SerializedName("schedules")
    val schedules: List<AlertingSchedule>? = null,

    ) {

    enum class Status {
        ENABLED,
        DISABLED
    }

    enum class Action {
        ADD,
        UPDATE,
        DELETE,
        ENABLE,
        DISABLE
    }

    enum class Type {
        LINE,
        SUB_NETWORK,
        NETWORK
    }
}

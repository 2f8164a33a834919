/*
 * Describes an alert delivery channel, which is a PUSH channel on device ANDROID with an empty ids
 * map by default.
 */
package com.calberio.instantbase.model.alerting

data class AlertingMedia(
    val type: Type? = Type.PUSH,
    val id: String? = null,
    private val device: String? = "ANDROID",
    private val ids: Map<String, String>? = emptyMap(),
    private val deprecatedId: String? = null
) {

    enum class Type {
        PUSH, SMS, EMAIL
    }

}

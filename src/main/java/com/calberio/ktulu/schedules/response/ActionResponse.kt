package com.calberio.ktulu.schedules.response

import com.calberio.ktulu.schedules.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class ActionResponse(
    val actionType: String? = null,
    val elementType: String? = null,
    val enabled: Boolean? = null,
    val labelKey: String? = null,
    val uri: String? = null,
    val phoneNumber: String? = null,
)

/**
 * Throws when the action type is missing; an action without the enabled flag counts as enabled.
 */
internal fun ActionResponse.toAction(): Action = Action(
    actionType = actionType!!,
    elementType = elementType,
    enabled = enabled ?: true,
    labelKey = labelKey,
    uri = uri,
    phoneNumber = phoneNumber,
)

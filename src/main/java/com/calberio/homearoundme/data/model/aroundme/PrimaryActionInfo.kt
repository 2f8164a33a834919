/*
 * Holds an action with optional background tint and private id.
 */
package com.calberio.homearoundme.data.model.aroundme

import com.calberio.model.core.data.action.Action

data class PrimaryActionInfo(
    private val id: String,
    val action: Action,
    val backgroundTint: Int?,
)

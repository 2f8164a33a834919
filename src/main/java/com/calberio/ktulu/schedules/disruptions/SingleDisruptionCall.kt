/*
 * Equality covers all three fields, so calls differing only in flags are unequal.
 */
package com.calberio.ktulu.schedules.disruptions

data class SingleDisruptionCall(
    val id: String,
    val filterPastApplicationPattern: Boolean? = true,
    val idIsExternal:Boolean = false
)

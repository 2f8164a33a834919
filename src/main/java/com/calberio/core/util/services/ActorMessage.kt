/*
 * Mutable holder of two integers and one object, defaulting to zero and null.
 */
package com.calberio.core.util.services

data class ActorMessage(
    var what: Int = 0,
    var arg1: Int = 0,
    var obj: Any? = null
)

package com.calberio.instantbase.actions

/**
 * A block run once an action has succeeded.
 */
typealias SuspendBlock = suspend () -> Unit

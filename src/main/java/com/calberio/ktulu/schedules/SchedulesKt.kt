/*
 * Makes the single-task database dispatcher available inside this module as
 * Dispatchers.databaseWrites.
 */
package com.calberio.ktulu.schedules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal val Dispatchers.databaseWrites: CoroutineDispatcher get() = Schedules.databaseDispatcher

/*
 * Maps AvoidStop to the AvoidStopDb row and back, copying only id and name.
 */
@file:JvmName("AvoidStopDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.model.core.data.journey.AvoidStop

fun AvoidStop.toAvoidStopDb() = AvoidStopDb(
    id = this.id,
    name = this.name
)

fun AvoidStopDb.toAvoidStopCore() = AvoidStop(
    id = this.id,
    name = this.name
)

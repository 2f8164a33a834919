/*
 * Converts between the core AvoidLine model and the AvoidLineDb row by copying the same eight
 * fields one to one, so nulls and values survive a round trip through the table unchanged.
 */
@file:JvmName("AvoidLineDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.model.core.data.journey.AvoidLine

fun AvoidLine.toAvoidLineDb(): AvoidLineDb =
    AvoidLineDb(
        id = this.id,
        operatorId = this.operatorId,
        name = this.name,
        imageTimestamp = this.imageTimestamp,
        imageName = this.imageName,
        mode = this.mode,
        lineColor = this.lineColor,
        lineTextColor = this.lineTextColor
    )

/**
 * This is the inverse of toAvoidLineDb, so a field added to either type must be added to both
 * mappers.
 */
fun AvoidLineDb.toAvoidLineCore(): AvoidLine =
    AvoidLine(
        id = this.id,
        operatorId = this.operatorId,
        name = this.name,
        imageTimestamp = this.imageTimestamp,
        imageName = this.imageName,
        mode = this.mode,
        lineColor = this.lineColor,
        lineTextColor = this.lineTextColor
    )

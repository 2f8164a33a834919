package com.calberio.route.data.journey.model

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.transport.Modes

/** The avoided line as a row of the avoided items; an unknown mode throws. */
fun AvoidLine.toAvoidLineItem(): AvoidItem.AvoidLine = AvoidItem.AvoidLine(
    id = id,
    operatorId = operatorId,
    name = name,
    imageTimestamp = imageTimestamp,
    imageName = imageName,
    mode = Modes.fromEnum(mode),
    lineColor = lineColor,
    lineTextColor = lineTextColor,
)

/** The avoided stop as a row of the avoided items. */
fun AvoidStop.toAvoidStopItem(): AvoidItem.AvoidStop = AvoidItem.AvoidStop(id = id, name = name)

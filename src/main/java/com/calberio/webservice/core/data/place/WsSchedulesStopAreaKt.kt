/*
 * Maps a raw schedule time into the StopPointTimeSchedule model, parsing date strings and yes/no
 * flags. The optional direction is supplied by the caller.
 */
@file:JvmName("WsSchedulesStopAreaKt")

package com.calberio.webservice.core.data.place

import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.`is`.android.sharedextensions.toDate

internal fun WsSchedulesTimeResponse.toModel(direction: String? = null): StopPointTimeSchedule {
	// Each field forced with !! throws when null, which fails the whole conversion. Boarding and
	// alighting are true only for "yes" in any letter case, so null or "no" give false.
	return StopPointTimeSchedule(
		businessDate = businessDate!!.toDate(format = "yyyyMMdd"),
		vehicleJourneyId = vehicleJourneyId,
		vehicleJourneyName = vehicleJourneyName,
		destinationId = destinationId!!,
		destinationDisplay = destinationDisplay!!,
		direction = direction,
		stopAreaId = stopAreaId,
		stopPointId = stopPointId,
		stopPointName = stopPointName,
		stopPointLat = stopPointLat,
		stopPointlon = stopPointlon,
		departureDateTime = departureDateTime!!.toDate(),
		departureWait = departureWait!!,
		boarding = boarding?.lowercase() == "yes",
		alighting = alighting?.lowercase() == "yes",
		realTime = RealTimeStatus.from(realTime!!),
		maj = maj,
		majIso8601 = majIso8601!!.toDate(),
		precision = precision!!,
		departureDet = departureDet,
		info = info
	)
}

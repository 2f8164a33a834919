/*
 * Converts MapResponse to Maps; throws NullPointerException when label or url is null.
 */
@file:JvmName("MapsResponseKt")

package com.calberio.ktulu.schedules.response

import com.calberio.ktulu.schedules.model.Maps

fun MapResponse.toDirectionWithStops(): Maps =
    Maps(
        label!!,
        url!!
    )

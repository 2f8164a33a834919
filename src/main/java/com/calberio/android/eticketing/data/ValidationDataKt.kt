/*
 * Builds a ValidationRequest from validation data, copying the ids, units, coordinates and gate.
 */
package com.calberio.android.eticketing.data

import com.calberio.android.eticketing.request.ValidationRequest

fun ValidationData.toValidationRequest() = ValidationRequest(
        contractId = contractId,
        qrCodeTagId = qrCodeTagId,
        numberOfUnitsToBeValidated = numberOfUnitsToBeValidated,
        lat = lat,
        lng = lng,
        gateId = gateId
)

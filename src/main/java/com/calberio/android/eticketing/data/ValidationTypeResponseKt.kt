/*
 * Maps the nullable server validation kind to app enums. Only GENERATE_QRCODE gives AUTO and
 * QRCODE; SCAN_QRCODE, UNKNOWN and null all give GESTURE and NONE.
 */
@file:JvmName("ValidationTypeResponseKt")

package com.calberio.android.eticketing.data

fun ValidationTypeResponse?.toValidationType() =
    if (this == ValidationTypeResponse.GENERATE_QRCODE) ValidationType.AUTO else ValidationType.GESTURE

fun ValidationTypeResponse?.toVerificationType() =
    if (this == ValidationTypeResponse.GENERATE_QRCODE) VerificationType.QRCODE else VerificationType.NONE

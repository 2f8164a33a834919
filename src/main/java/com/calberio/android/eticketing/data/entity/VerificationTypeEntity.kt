/*
 * Keeps a storage copy of VerificationType and converts between the two one-to-one by constant.
 */
package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.VerificationType

enum class VerificationTypeEntity {
    QRCODE,
    NONE,
}

/**
 * Both when expressions are exhaustive, so a new constant in either enum fails compilation until
 * both directions map it.
 */
internal fun VerificationType.toEntity(): VerificationTypeEntity =
    when (this) {
        VerificationType.QRCODE -> VerificationTypeEntity.QRCODE
        VerificationType.NONE -> VerificationTypeEntity.NONE
    }

internal fun VerificationTypeEntity.toVerificationType(): VerificationType =
    when (this) {
        VerificationTypeEntity.QRCODE -> VerificationType.QRCODE
        VerificationTypeEntity.NONE -> VerificationType.NONE
    }

/*
 * Keeps a storage copy of ValidationType and converts between the two one-to-one.
 */
package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.ValidationType

enum class ValidationTypeEntity {
    AUTO,
    GESTURE,
}

/**
 * Both when expressions are exhaustive, so adding a constant to either enum breaks compilation
 * until both mappings handle it.
 */
internal fun ValidationType.toEntity(): ValidationTypeEntity =
    when (this) {
        ValidationType.AUTO -> ValidationTypeEntity.AUTO
        ValidationType.GESTURE -> ValidationTypeEntity.GESTURE
    }

internal fun ValidationTypeEntity.toValidationType(): ValidationType =
    when (this) {
        ValidationTypeEntity.AUTO -> ValidationType.AUTO
        ValidationTypeEntity.GESTURE -> ValidationType.GESTURE
    }

/*
 * Converts between EticketUser and EticketUserEntity in both directions, copying the same three
 * fields unchanged.
 */
@file:JvmName("EticketUserEntityKt")

package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.EticketUser

public fun EticketUserEntity.toUser(): EticketUser =
    EticketUser(this.id, this.defaultValidationDuration, this.externalAccessToken)

/**
 * Inverse of toUser.
 */
public fun EticketUser.toEntity(): EticketUserEntity =
    EticketUserEntity(this.id, this.defaultValidationDuration, this.externalAccessToken)

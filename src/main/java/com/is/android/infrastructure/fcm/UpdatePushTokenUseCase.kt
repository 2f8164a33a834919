/*
 * Contract for a suspending call that updates the push token, which may be null.
 */
package com.`is`.android.infrastructure.fcm

import android.content.Context

interface UpdatePushTokenUseCase {
    suspend operator fun invoke(context: Context, token: String?)
}

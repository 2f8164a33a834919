/*
 * Always reports the device eligible; being open, subclasses can override invoke.
 */
package com.calberio.android.eticketing.domain

import android.content.Context

open class GetDeviceEligibilityStatusUseCase {
    open operator fun invoke(context: Context):Boolean {
        return true
    }
}

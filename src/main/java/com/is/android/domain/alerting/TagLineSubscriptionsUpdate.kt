/*
 * Calls mixpanel, then batch, on a user-properties builder; the result is always Unit, never null.
 */
package com.`is`.android.domain.alerting

import com.calberio.sdktagmanager.UserPropertiesBuilder

private object TagLineSubscriptionsUpdate : Function1<UserPropertiesBuilder, Unit?> {

    override fun invoke(builder: UserPropertiesBuilder) {
        builder.mixpanel()
        builder.batch()
    }
}

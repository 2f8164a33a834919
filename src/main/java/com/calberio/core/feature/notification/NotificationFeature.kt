/*
 * Identifies the notification feature by name and dependency module class name through constant
 * getters, with a null preference name.
 */
package com.calberio.core.feature.notification

import com.calberio.core.util.Feature.FeatureInfo

object NotificationFeature : FeatureInfo {
    override val name: String
        get() = "notification"

    override val preferenceName: String? = null

    override val koinModule: String
        get() = "com.calberio.notification.NotificationModules"

}

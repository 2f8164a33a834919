/*
 * Stateless update that routes the user-properties builder's Mixpanel section to
 * TagSubscriptionsMixpanelBlock.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.UserPropertiesBuilder

internal object TagSubscriptionsUpdate : (UserPropertiesBuilder) -> Unit {
    override fun invoke(updateUserProperties: UserPropertiesBuilder) {
        updateUserProperties.mixpanel(TagSubscriptionsMixpanelBlock)
    }
}

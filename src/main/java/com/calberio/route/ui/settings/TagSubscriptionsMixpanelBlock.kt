/*
 * Stateless singleton handed to the Mixpanel builder; its invoke ignores the builder it receives.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.trackbuilder.MixpanelUserPropertiesBuilder

internal object TagSubscriptionsMixpanelBlock : (MixpanelUserPropertiesBuilder) -> Unit {
    override fun invoke(mixpanel: MixpanelUserPropertiesBuilder) {
        // Sets no Mixpanel user properties
    }
}

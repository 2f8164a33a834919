package com.calberio.sdktagmanager

import com.calberio.sdktagmanager.trackbuilder.BatchUserPropertiesBuilder
import com.calberio.sdktagmanager.trackbuilder.MixpanelUserPropertiesBuilder

/**
 * Both service builders share the same properties map passed at construction.
 */
class UserPropertiesBuilder(
    private val properties: Map<String, Any?>
) {
    private var _mixpanel: MixpanelUserPropertiesBuilder? = null
    private var _batch: BatchUserPropertiesBuilder? = null

    /**
     * Create a new instantiation of top level object AND sub-level object.
     */
    fun mixpanel(block: MixpanelUserPropertiesBuilder.() -> Unit = {}) {
        // A repeated call replaces the previous mixpanel builder, discarding its block settings.
        MixpanelUserPropertiesBuilder(properties).also { _mixpanel = it }.apply(block)
    }

    /**
     * Create a new instantiation of top level object AND sub-level object.
     */
    fun batch(block: BatchUserPropertiesBuilder.() -> Unit = {}) {
        BatchUserPropertiesBuilder(properties).also { _batch = it }.apply(block)
    }

    /**
     * Update the user properties for all services with the right delegate
     */
    fun updateUserProperties(
        mixPanelDelegate: SDKTagDelegate?,
        batchDelegate: SDKTagDelegate?,
    ) {
        // A service is updated only when its delegate is non-null and its builder method was
        // called; with neither call this does nothing.
        mixPanelDelegate?.let { delegate ->
            _mixpanel?.updateUserProperties(delegate)
        }
        batchDelegate?.let { delegate ->
            _batch?.updateUserProperties(delegate)
        }
    }
}

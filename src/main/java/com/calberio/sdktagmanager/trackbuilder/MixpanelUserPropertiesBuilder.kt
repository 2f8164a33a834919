package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate

public class MixpanelUserPropertiesBuilder(private val properties: Map<String, Any?>) {

    /**
     * Properties with a null value are not sent.
     */
    internal fun updateUserProperties(delegate: SDKTagDelegate) {
        delegate.updateUserProperties(properties.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
    }
}

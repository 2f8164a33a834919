package com.calberio.sdktagmanager.events;

/**
 * An event sent to Mixpanel under the name returned by getValue().
 */
public interface MixpanelEvents {
    String getValue();
}

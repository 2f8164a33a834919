/*
 * Holds an event name and its tags, and hands both to a delegate's track call with null as the
 * middle argument.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag

public class BITrackBuilder(event: String, tags: List<ISTag<*>>) {
	public var event: String = event

    public val tags: List<ISTag<*>> = tags

    internal fun executeTracking(delegate: SDKTagDelegate) {
        delegate.track(event, null, tags)
    }
}

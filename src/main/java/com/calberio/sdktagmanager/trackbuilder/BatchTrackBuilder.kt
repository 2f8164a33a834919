/*
 * Holds an event name and a replaceable tag list that the extras extension appends to, then passes
 * both to a delegate's track call.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag

public class BatchTrackBuilder(event: String, tags: List<ISTag<*>>) {
	public var event: String = event
		private set

	public var tags: List<ISTag<*>> = tags

    internal fun executeTracking(delegate: SDKTagDelegate) {
        delegate.track(event, null, tags)
    }
}

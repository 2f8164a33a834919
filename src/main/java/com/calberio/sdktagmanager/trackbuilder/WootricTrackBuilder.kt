/*
 * Sends its event's name through a delegate, with null as the middle argument and an empty tag
 * list.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.events.WootricEvents

public class WootricTrackBuilder(event: WootricEvents) {
	public var event: WootricEvents = event
		private set

	internal fun executeTracking(delegate: SDKTagDelegate) {
		delegate.track(event.name, null, emptyList())
	}
}

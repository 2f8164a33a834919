/*
 * Holds an event name and its extras tags, which the extras extensions fill, and hands both to a
 * delegate's track call.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag

public class MixpanelTrackBuilder(
	event: String,
	extras: List<ISTag<*>>
) {
	public var event: String = event
		private set

	public var extras: List<ISTag<*>> = extras

	/** Replaces the extras; the form the Kotlin callers write. */
	@JvmName("replaceExtras")
	public fun setExtras(extras: List<ISTag<*>>) {
		this.extras = extras
	}

	internal fun executeTracking(adapter: SDKTagDelegate) {
		adapter.track(event, null, extras)
	}
}

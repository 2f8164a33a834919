/*
 * Runs an ExtrasBuilder block and appends the tags it builds to the builder's current tags.
 * Earlier tags are kept, so a key can end up there twice.
 */
@file:JvmName("BatchTrackBuilderKt")

package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.tags.ISTag

public inline fun BatchTrackBuilder.extras(builder: ExtrasBuilder.() -> Unit): List<ISTag<*>> {
	val tags = this.tags
	val extrasBuilder: ExtrasBuilder = ExtrasBuilder()
	builder.invoke(extrasBuilder)
	this.tags = tags + extrasBuilder.build()
	return this.tags
}

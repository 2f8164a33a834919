/*
 * Two ways to fill a MixpanelTrackBuilder's extras: the block form appends to the current tags,
 * and the vararg form replaces them.
 */
@file:JvmName("MixpanelTrackBuilderKt")

package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.tags.ISTag

public inline fun MixpanelTrackBuilder.extras(builder: ExtrasBuilder.() -> Unit): List<ISTag<*>> {
	val extras = this.extras
	val extrasBuilder: ExtrasBuilder = ExtrasBuilder()
	builder.invoke(extrasBuilder)
	this.extras = extras + extrasBuilder.build()
	return this.extras
}

public fun MixpanelTrackBuilder.extras(vararg extras: Pair<String, Any>?): List<ISTag<*>> {
	val b: ExtrasBuilder = ExtrasBuilder()

	// Null pairs are skipped, so extras("a" to 1, null, "a" to 2) produces the single tag a:2.
	for (it in extras.filterNotNull()) {
		b.extra(it)
	}

	this.extras = b.build()
	return this.extras
}

/*
 * Collects key/value extras in insertion order and turns each one into a tag according to its
 * runtime type.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.tags.ArrayTag
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.BooleanTag
import com.calberio.sdktagmanager.tags.ISTag

public class ExtrasBuilder {
	private var _tags: MutableMap<String, Any?> = LinkedHashMap()

	public fun build(): List<ISTag<*>> {
		return _tags.map { (key, value) ->
			val tag: ISTag<*> = if (value is Boolean) {
				BooleanTag(key, value)
			} else if (value is List<*>) {
				ArrayTag(key, value)
			} else if (value is Array<*>) {
				ArrayTag(key, value.toList())
			} else if (value is String) {
				BaseTag(key, value)
			} else {
				BaseTag(key, value.toString())
			}
			tag
		}
	}

	public fun extra(value: Pair<String, Any?>) {
		// A repeated key replaces the value but keeps its first position.
		_tags.put(value.component1(), value.component2())
	}
}

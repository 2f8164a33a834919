/*
 * Base of every tag kind: a key with a typed value. Tags are equal by key and value, so
 * ArrayTag("a", listOf(1)) equals any tag with key "a" and an equal list, and its toString() is
 * "a:[1]".
 */
package com.calberio.sdktagmanager.tags

public sealed class ISTag<T>(public val key: String, public val value: T) {
	public override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ISTag<*>) {
			return false
		}
		val tag: ISTag<*> = other
		if (this.key != tag.key) {
			return false
		}
		return this.value == tag.value
	}

	public override fun hashCode(): Int {
		return this.key.hashCode() * 31 + (this.value?.hashCode() ?: 0)
	}

	public override fun toString(): String {
		return "$key:$value"
	}
}

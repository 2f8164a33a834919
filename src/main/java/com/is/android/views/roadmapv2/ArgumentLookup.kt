/*
 * Reads a string from the fragment's arguments, keyed by customKey or else the property name, and
 * returns null when the fragment has no arguments.
 */
package com.`is`.android.views.roadmapv2

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class ArgumentLookup(
	private val reference: Any?,
	private val customKey: String?,
	private val property: KProperty<*>,
) : () -> String? {

	override fun invoke(): String? {
		val fragment = reference as Fragment
		val key = customKey ?: property.name
		return fragment.arguments?.get(key) as String?
	}
}

package com.`is`.android.sharedextensions

/**
 * Helpers shared by the extensions in this package.
 */
object Internals {
	/**
	 * Always throws; stands in for the getter of a property that has none.
	 */
	fun noGetter(): Nothing = throw Exception("Property does not have a getter")
}

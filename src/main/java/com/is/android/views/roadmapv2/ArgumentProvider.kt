/*
 * Gives each property a lazy value that reads its fragment argument through ArgumentLookup on
 * first access.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

private class ArgumentProvider(private val customKey: String?) : LazyProvider {
	override fun provideDelegate(reference: Any?, property: KProperty<*>): Lazy<String?> = lazy(ArgumentLookup(reference, customKey, property))
}

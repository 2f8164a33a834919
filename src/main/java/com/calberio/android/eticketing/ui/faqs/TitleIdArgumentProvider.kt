package com.calberio.android.eticketing.ui.faqs

import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

// Lazily reads the fragment argument stored under customKey, or under the property name.
class TitleIdArgumentProvider(private val customKey: String?) : LazyProvider {
    /**
     * Nothing is read until first access, after the arguments are attached.
     */
    override fun provideDelegate(ref: Any?, property: KProperty<*>): Lazy<Int> =
        lazy(TitleIdArgument(ref, customKey, property))
}

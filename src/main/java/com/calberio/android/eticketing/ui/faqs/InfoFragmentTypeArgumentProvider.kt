package com.calberio.android.eticketing.ui.faqs

import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

// Lazily reads the fragment argument stored under customKey, or under the property name.
class InfoFragmentTypeArgumentProvider(private val customKey: String?) : LazyProvider {
    /**
     * Reading waits until first access, after newInstance has set the arguments.
     */
    override fun provideDelegate(ref: Any?, property: KProperty<*>): Lazy<InfoFragmentType> =
        lazy(InfoFragmentTypeArgument(ref, customKey, property))
}

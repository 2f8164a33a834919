package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

// Reads the optional fragment argument stored under customKey, or under the property name.
class StringArgument(private val customKey: String?) :
    LazyProvider {

    /**
     * Null when the fragment has no arguments or the key is absent; read once at first access.
     */
    override fun provideDelegate(reference: Any?, property: KProperty<*>) = lazy {
        (reference as Fragment).arguments?.get(customKey ?: property.name) as String?
    }
}

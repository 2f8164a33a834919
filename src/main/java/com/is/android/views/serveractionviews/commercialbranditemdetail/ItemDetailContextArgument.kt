/*
 * Reads an ItemDetailContext from the owning fragment's arguments through a lazy delegate, so the
 * lookup happens once, on first property access.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.fragment.app.Fragment
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

// Reads the required fragment argument stored under customKey, or under the property name.
class ItemDetailContextArgument(private val customKey: String?) :
    LazyProvider {

    override fun provideDelegate(reference: Any?, property: KProperty<*>) = lazy {
        val arguments = (reference as Fragment).arguments
            ?: throw IllegalStateException("No arguments given to the fragment")
        // If the key is absent, the lookup yields null and the non-null cast throws instead of
        // returning null.
        arguments.get(customKey ?: property.name) as ItemDetailContext
    }
}

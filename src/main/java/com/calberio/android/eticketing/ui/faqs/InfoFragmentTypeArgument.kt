/*
 * Acts as the initializer that InfoFragmentTypeArgumentProvider wraps in lazy. On first access, it
 * reads the InfoFragmentType from the owning fragment's arguments.
 */
package com.calberio.android.eticketing.ui.faqs

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class InfoFragmentTypeArgument(
    private val ref: Any?,
    private val customKey: String?,
    private val property: KProperty<*>
) : () -> InfoFragmentType {
    override fun invoke(): InfoFragmentType {
        // InfoFragmentType is non-nullable, so this else branch is the one that runs, and missing
        // arguments throw IllegalStateException. ref must be a Fragment.
        val args = if(typeOf<InfoFragmentType>().isMarkedNullable) {
            (ref as Fragment).arguments
        } else {
            (ref as Fragment).arguments ?: throw IllegalStateException("No arguments given to the fragment")
        }

        // The key is customKey when it is given, otherwise the property name.
        return args?.get(customKey ?: property.name) as InfoFragmentType
    }
}

/*
 * Acts as the initializer that TitleIdArgumentProvider wraps in lazy. On first access, it reads an
 * Int title resource id from the owning fragment's arguments.
 */
package com.calberio.android.eticketing.ui.faqs

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class TitleIdArgument(
    private val ref: Any?,
    private val customKey: String?,
    private val property: KProperty<*>
) : () -> Int {
    override fun invoke(): Int {
        // Int is non-nullable, so fragments with no arguments throw IllegalStateException here.
        val args = if(typeOf<Int>().isMarkedNullable) {
            (ref as Fragment).arguments
        } else {
            (ref as Fragment).arguments ?: throw IllegalStateException("No arguments given to the fragment")
        }

        // Looks up customKey, or the property name when customKey is null.
        return args?.get(customKey ?: property.name) as Int
    }
}

/*
 * Text with an optional description; a11yText prefers the description over the text.
 */
package com.calberio.model.core.data.type

data class TextAndDescription(val text: StringResource, private val description: StringResource? = null) {
    val a11yText: StringResource get() = description ?: text
}

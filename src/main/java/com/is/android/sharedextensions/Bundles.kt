/*
 * Builds a Bundle from key/value pairs and turns a Bundle back into a map. bundleOf picks a typed
 * put call from each value's runtime type. It skips null values and throws on any type the when
 * does not handle. Because the branches are checked from the top down, the first type that matches
 * wins.
 */
package com.`is`.android.sharedextensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * @return A new bundle including the specified values
 *
 * @throws Exception If any type in values isn't a bundle compatible type.
 */
fun bundleOf(vararg bundlePairs: Pair<String, Any?>): Bundle = Bundle().apply {
    // Pairs are applied in order, so a later pair with the same key replaces the earlier one. If
    // one value throws, the partly filled bundle is never returned.
    bundlePairs.forEach { pair ->
        when (val value = pair.second) {
            is Boolean -> putBoolean(pair.first, value)
            is Byte -> putByte(pair.first, value)
            is Char -> putChar(pair.first, value)
            is Short -> putShort(pair.first, value)
            is Int -> putInt(pair.first, value)
            is Long -> putLong(pair.first, value)
            is Float -> putFloat(pair.first, value)
            is Double -> putDouble(pair.first, value)
            is String -> putString(pair.first, value)
            is CharSequence -> putCharSequence(pair.first, value)
            is Parcelable -> putParcelable(pair.first, value)
            is Serializable -> putSerializable(pair.first, value)
            is BooleanArray -> putBooleanArray(pair.first, value)
            is ByteArray -> putByteArray(pair.first, value)
            is CharArray -> putCharArray(pair.first, value)
            is DoubleArray -> putDoubleArray(pair.first, value)
            is FloatArray -> putFloatArray(pair.first, value)
            is IntArray -> putIntArray(pair.first, value)
            is LongArray -> putLongArray(pair.first, value)
            is Array<*> -> {
                when {
                    // isArrayOf tests the array's runtime element type. Parcelable is checked
                    // first, so an array whose element type is both Parcelable and CharSequence
                    // goes in as a Parcelable array.
                    value.isArrayOf<Parcelable>() -> putParcelableArray(pair.first, value as Array<Parcelable>)
                    value.isArrayOf<CharSequence>() -> putCharSequenceArray(pair.first, value as Array<CharSequence>)
                    // A String array has already matched the CharSequence check above, so it is
                    // stored with putCharSequenceArray.
                    value.isArrayOf<String>() -> putStringArray(pair.first, value as Array<String>)
                    else -> throw Exception("Unsupported bundle component (${value.javaClass})")
                }
            }
            is ShortArray -> putShortArray(pair.first, value)
            is Bundle -> putBundle(pair.first, value)
            // A null value adds nothing, so its key is missing from the bundle rather than mapped
            // to null.
            null -> {}
            else -> throw Exception("Unsupported bundle component (${value.javaClass})")
        }
    }
}

/**
 * Return a bundle as a map.
 */
inline fun Bundle.toMap(): Map<String, Any?> {
    // Inside buildMap, this refers to the map being built, so the bundle is captured first.
    val bundle = this
    return buildMap {
        // Each key maps to whatever get returns for it, and a stored null stays a null entry.
        bundle.keySet().forEach { key -> put(key, bundle.get(key)) }
    }
}

/*
 * Extensions on Android Resources that read values, drawables, arrays and JSON assets without
 * throwing when a resource is missing. Most getters pass their lookup to the private
 * tryGetResources helper, which turns a Resources.NotFoundException into the caller's default;
 * other exceptions still propagate. getJsonAsset first checks the asset folder listing, then reads
 * the file and hands it to Gson, logging and returning null on failure.
 */
package com.`is`.android.sharedextensions

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.google.gson.Gson
import com.calberio.log.Timber

import java.io.InputStream
import java.nio.charset.Charset

/**
 * Each pair maps a state set to a color; unzip keeps the pairs' order, and ColorStateList uses the
 * first matching entry, so more specific states must come before an empty state array.
 */
fun colorStateListOf(vararg mapping: Pair<IntArray, Int>): ColorStateList {
	val (states, colors) = mapping.unzip()
	return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

/**
 * Type is reified so its class can be handed to Gson; a file absent from the listing, an open
 * error, an empty read or a parse error each give null.
 */
inline fun <reified Type> Resources.getJsonAsset(directory: String, jsonFileName: String): Type? {
	val stream: InputStream = try {
		if (!assets.list(directory).orEmpty().contains(jsonFileName)) {
			Timber.i("Could not load json asset $directory/$jsonFileName: not in folder.")
			return null
		} else {
			assets.open("$directory/$jsonFileName")
		}
	} catch (ex: Throwable) {
		Timber.w(ex)
		return null
	}
	return try {
		stream.use {
			// The buffer is sized from available() and filled by one read; a read of zero or -1
			// bytes takes the null branch.
			val size = it.available()
			val buffer = ByteArray(size)
			if (it.read(buffer) > 0) {
				val charset = Charset.forName("UTF-8")
				val json = String(buffer, charset)
				val gson = Gson()
				gson.fromJson(json, Type::class.java)
			} else {
				Timber.i("Could not load json assets $directory/$jsonFileName: couldn't read.")
				null
			}
		}
	} catch (ex: Throwable) {
		Timber.w(ex)
		null
	}
}

fun Resources.tryGetBoolean(@BoolRes resourceId: Int, defaultValue: Boolean): Boolean {
	return tryGetResources(defaultValue) { getBoolean(resourceId) }
}

fun Resources.tryGetDrawable(@DrawableRes resourceId: Int, defaultValue: Drawable?): Drawable? {
	return tryGetResources(defaultValue) { getDrawable(resourceId) }
}

fun Resources.tryGetDrawableArray(
	@ArrayRes resourceId: Int, defaultValue: Array<Drawable?> = arrayOf()
): Array<Drawable?> {
	// A missing array id falls to defaultValue; each element's id (0 when absent) goes through
	// tryGetDrawable, so unresolvable entries stay null.
	tryGetResources(null) { obtainTypedArray(resourceId) }?.let { typedArray ->
		val drawables = Array<Drawable?>(typedArray.length()) { i ->
			tryGetDrawable(typedArray.getResourceId(i, 0), null)
		}
		// Recycled only after every element has been read into drawables.
		typedArray.recycle()
		return drawables
	}
	return defaultValue
}

fun Resources.tryGetInteger(@IntegerRes resourceId: Int, defaultValue: Int): Int {
	return tryGetResources(defaultValue) { getInteger(resourceId) }
}

fun Resources.tryGetLong(@IntegerRes resourceId: Int, defaultValue: Long): Long {
	// Read as an integer resource and widened, so values stay within Int range.
	return tryGetResources(defaultValue) { getInteger(resourceId).toLong() }
}

fun Resources.tryGetQuantityString(
	@PluralsRes resourceId: Int, quantity: Int, formatArgs: Any, defaultValue: String
): String {
	return tryGetResources(defaultValue) {
		// formatArgs is one value, passed as a single format argument.
		getQuantityString(
			resourceId, quantity, formatArgs
		)
	}
}

/** Returns the resource provided by [getResource], or [defaultValue] when it doesn't exist. */
private fun <T> tryGetResources(defaultValue: T, getResource: () -> T): T {
	return try {
		getResource()
	} catch (e: Resources.NotFoundException) {
		defaultValue
	}
}

fun Resources.tryGetString(@StringRes resourceId: Int, defaultValue: String): String {
	return tryGetResources(defaultValue) { getString(resourceId) }
}

fun Resources.tryGetStringArray(@ArrayRes resourceId: Int, defaultValue: Array<String> = arrayOf()): Array<String> {
	return tryGetResources(defaultValue) { getStringArray(resourceId) }
}

package com.`is`.android.sharedextensions

import android.app.Application
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/**
 * Resolves through the Application context, so the string follows the app configuration, not an
 * Activity's.
 */
fun AndroidViewModel.getString(@StringRes resString: Int) = getApplication<Application>().getString(resString)

/**
 * Wrapper function for [android.content.res.Resources.getQuantityString]
 *
 * @property id the plurals resource identifier used to fetch a formatted string
 * @property quantity used to get the format string
 * @property formatArgs the format argument
 *
 * @return the string data associated with the resource, formatted and stripped of styled text information.
 */

fun AndroidViewModel.getQuantityString(@PluralsRes id: Int, quantity: Int, formatArgs: Any? = null): String {
    // formatArgs is passed as one vararg element, so only a single format argument is supported;
    // the default null is formatted as that argument.
    return getApplication<Application>().resources.getQuantityString(id, quantity, formatArgs)
}

package com.garlato.navitia.ui.bookticket.core.extension

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The name of the document this uri points to, as its provider gives it; else the last segment of
 * the uri.
 */
internal fun Uri.getFilename(context: Context): String {
    context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            cursor.getString(0)?.let { return it }
        }
    }
    return lastPathSegment.orEmpty()
}

package com.calberio.core.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

/**
 * Files the user picks (documents, photos), read through the content resolver.
 */
object FileUtils {

    /**
     * Copies the content at uri into a file of the app's external files folder (the internal one
     * when there is none) and returns that file.
     */
    @Throws(IOException::class)
    fun saveFileIntoExternalStorageByUri(context: Context, uri: Uri): File {
        val folder = context.getExternalFilesDir(null) ?: context.filesDir
        val file = File(folder, File(getFileName(context, uri)).name)
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /** The name the content at uri shows to the user, else the last part of its path. */
    fun getFileName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"

    /** Size of the content at uri, in megabytes. */
    fun getSize(context: Context, uri: Uri): Double {
        val bytes = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } ?: uri.path?.let { File(it).length() } ?: 0L
        return bytes / (1024.0 * 1024.0)
    }
}

/**
 * Deletes the file through the content resolver, which also removes it from the media store;
 * falls back to deleting it directly.
 */
fun File.delete(context: Context): Boolean =
    runCatching { context.contentResolver.delete(Uri.fromFile(this), null, null) > 0 }.getOrDefault(false) || delete()

/*
 * Accepts URIs whose last path segment ends in .pdf and opens them read-only through the content
 * resolver.
 */
package com.calberio.coilpdf

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor

class PdfPageUriFetcher(private val context: Context) : PdfPageFetcherFactory<Uri>(context) {

    override fun handles(data: Uri): Boolean {
        return data.lastPathSegment?.endsWith(PDF_FILE_EXTENSION) == true
    }

    override fun openParcelFileDescriptor(data: Uri): ParcelFileDescriptor {
        return context.contentResolver.openFileDescriptor(data, "r")!!
    }
}

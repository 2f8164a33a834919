/*
 * Accepts files whose name ends in .pdf, judged by name alone, and opens them read-only for page
 * rendering.
 */
package com.calberio.coilpdf

import android.content.Context
import android.os.ParcelFileDescriptor
import java.io.File

class PdfPageFileFetcher(context: Context) : PdfPageFetcherFactory<File>(context) {

    override fun handles(data: File): Boolean = data.name.endsWith(PDF_FILE_EXTENSION)

    override fun openParcelFileDescriptor(data: File): ParcelFileDescriptor {
        return ParcelFileDescriptor.open(data, ParcelFileDescriptor.MODE_READ_ONLY)
    }
}

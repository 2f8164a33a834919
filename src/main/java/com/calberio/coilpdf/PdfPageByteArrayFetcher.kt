package com.calberio.coilpdf

import android.content.Context
import android.os.ParcelFileDescriptor
import java.io.File
import java.security.MessageDigest

class PdfPageByteArrayFetcher(private val context: Context) : PdfPageFetcherFactory<ByteArray>(context) {

    override fun handles(data: ByteArray): Boolean {
        // Checks that the first four bytes contain the header bytes in any order, not that they
        // match in sequence.
        return data.take(4).containsAll(PDF_FILE_HEADER)
    }

    override fun openParcelFileDescriptor(data: ByteArray): ParcelFileDescriptor {
        // The name is built from a digest of the whole content, so identical content reuses the same cache
        // file and skips rewriting.
        val fileName = "temp-pdf-file-" + MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
        // Throws if external storage is unavailable and externalCacheDir is null.
        val file = File(context.externalCacheDir!!, fileName)
        if (!file.exists()) {
            file.writeBytes(data)
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
}

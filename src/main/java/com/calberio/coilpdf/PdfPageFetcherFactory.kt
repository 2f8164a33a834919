package com.calberio.coilpdf

import android.content.Context
import android.os.ParcelFileDescriptor
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options

/**
 * A [Fetcher.Factory] that creates [PdfPageFetcher] instances to load pages within PDF files.
 * The page to load is read from the `coil#pdf_page_index` parameter.
 */
abstract class PdfPageFetcherFactory<T : Any>(
    private val context: Context
) : Fetcher.Factory<T> {

    /**
     * Returns null for data this factory does not handle, so Coil falls through to the next
     * registered fetcher.
     */
    override fun create(
        data: T,
        options: Options,
        imageLoader: ImageLoader
    ): Fetcher? {
        if (!handles(data)) return null
        // The descriptor is opened here, before fetch runs, and is then owned by the
        // PdfPageFetcher.
        val dataSource = openParcelFileDescriptor(data)
        return PdfPageFetcher(context, dataSource, options, imageLoader)
    }

    /** Returns true if this [PdfPageFetcherFactory] handles loading [data].*/
    abstract fun handles(data: T): Boolean

    /** Opens a [ParcelFileDescriptor] for [data] which will be passed to a [PdfPageFetcher]. */
    abstract fun openParcelFileDescriptor(data: T): ParcelFileDescriptor

    companion object {
        /**
         * PDF_FILE_HEADER is compared against the first four bytes of raw data.
         */
        internal val PDF_FILE_HEADER = listOf<Byte>(0x25, 0x50, 0x44, 0x46) // "%PDF"
        const val PDF_FILE_EXTENSION = ".pdf"
    }
}

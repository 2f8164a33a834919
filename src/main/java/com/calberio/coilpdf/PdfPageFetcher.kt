/*
 * Renders one page of a PDF, read from an open file descriptor, into a bitmap for Coil. The page
 * index and background color come from request parameters and default to the first page and white.
 * The target size is derived from the requested size and scale. The page is then painted onto an
 * ARGB bitmap and wrapped as a drawable result. The use blocks close the page and the renderer
 * once the drawable is built.
 */
package com.calberio.coilpdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.DecodeUtils
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import coil.size.Size
import coil.size.pxOrElse
import kotlin.math.roundToInt

/**
 * A [Fetcher] that decodes a single page in a PDF.
 */
class PdfPageFetcher(
    private val context: Context,
    private val data: ParcelFileDescriptor,
    private val options: Options,
    private val imageLoader: ImageLoader
) : Fetcher {

    override suspend fun fetch(): FetchResult = PdfRenderer(data).use { renderer ->
        renderer.openPage(options.parameters.pdfPageIndex() ?: 0).use { page ->
            // Compute the desired size.
            val originalWidth = page.width
            val originalHeight = page.height
            // A page with a non-positive dimension skips scaling and keeps its original size.
            val dstSize = if (originalWidth > 0 && originalHeight > 0) {
                // For example, a 600x800 page requested at 300x300 with FIT scale gives a
                // multiplier of 0.375, which yields 225x300.
                var multiplier = DecodeUtils.computeSizeMultiplier(
                    srcWidth = originalWidth,
                    srcHeight = originalHeight,
                    dstWidth = options.size.width.pxOrElse { originalWidth },
                    dstHeight = options.size.height.pxOrElse { originalHeight },
                    scale = options.scale
                )
                if (options.allowInexactSize) {
                    // When an inexact size is allowed, the page is never enlarged beyond its own
                    // size.
                    multiplier = multiplier.coerceAtMost(1.0)
                }
                Size((originalWidth * multiplier).roundToInt(), (multiplier * originalHeight).roundToInt())
            } else {
                Size.ORIGINAL
            }

            // Decode the page.
            val bitmap = Bitmap.createBitmap(
                dstSize.width.pxOrElse { originalWidth },
                dstSize.height.pxOrElse { originalHeight },
                Bitmap.Config.ARGB_8888
            )
            // Filling the bitmap first means page areas the renderer leaves transparent show this
            // color.
            bitmap.eraseColor(options.parameters.pdfBackgroundColor() ?: Color.WHITE)
            // Render the page for display.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // Reported as sampled when the page is rendered below its original size.
            DrawableResult(
                drawable = BitmapDrawable(context.resources, bitmap),
                isSampled = bitmap.width < originalWidth || bitmap.height < originalHeight,
                dataSource = DataSource.DISK
            )
        }
    }
}

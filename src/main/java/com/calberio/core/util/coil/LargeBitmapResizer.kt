package com.calberio.core.util.coil

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Trace
import androidx.core.net.toFile
import com.calberio.core.util.FileUtils
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Resize (and compress) the given image if it's too big.
 * If compression doesn't yield satisfying results on file size, scale down to fit maximum size.
 *
 * @param maxSizeInBytes the desired maximum size for the resized image. Will scale down logically to
 * fit into this desired maximum size.
 * @param compressionStrength The strength in which the image is compressed (using jpeg). 0 = bad
 * quality but smaller file. 100 = best quality but big file.
 */
@Suppress("DEPRECATION")
fun Uri.compressFile(
    context: Context,
    maxSizeInBytes: Long,
    compressionStrength: Int? = null,
    deleteOriginal: Boolean = false
) = try {
    FileUtils.saveFileIntoExternalStorageByUri(
        context,
        this
    )
        .also { compressedFileOutput ->
            compressedFileOutput.resizeBitmapStreamWriteTo(
                maxSizeInBytes,
                compressionStrength
            )
        }.also {
            // The original is removed only after the copy has been made and resized, so an earlier
            // failure keeps it.
            if (!deleteOriginal) return@also

            if (null == this.path) return@also

            if (scheme == ContentResolver.SCHEME_FILE) {
                this.toFile().delete()
            } else if (scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.delete(this, null, null)
            }
        }.let { Result.success(Uri.fromFile(it)) }
} catch (e: Throwable) {
    // Any failure, including one from deletion, becomes an error Result instead of being thrown.
    Timber.w(e)
    Result.error(e)
}

/**
 * Resizes [this] image file in place if needed, to fit into [maxSizeInBytes].
 *
 * @param maxSizeInBytes the desired maximum size for the resized image. Will scale down logically to
 * fit into this desired maximum size.
 * @param compressionStrength The strength in which the image is compressed (using jpeg). 0 = bad
 * quality but smaller file. 100 = best quality but big file.
 */
@Throws(IOException::class)
fun File.resizeBitmapStreamWriteTo(
    maxSizeInBytes: Long,
    compressionStrength: Int? = null
) {
    Trace.beginSection("InputStream.resizeBitmapStreamWriteTo")
    val decodeBIS = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Only the bounds are read here, so the returned bitmap is always null.
    BitmapFactory.decodeFile(this.path, decodeBIS)
    // When the bounds can't be read, the size checks are skipped and the code falls through to the
    // downscale path below.
    if (decodeBIS.outWidth == -1 || decodeBIS.outHeight == -1) {
        // unknown image type, result probably weird. Never write.
    } else {
        // Width times height is compared with a byte limit, so a 1000 by 1000 image (1,000,000) is
        // left untouched whenever maxSizeInBytes is above 1,000,000.
        if (decodeBIS.outWidth * decodeBIS.outHeight < maxSizeInBytes) {
            // The image is already too small no matter the compression, do not write.
            Timber.d("LargeBitmapResizer: skipping resize, file already under limits (${decodeBIS.outWidth * decodeBIS.outHeight})").also { Trace.endSection() }
            return
        }
        // Assumes JPEG output takes about 0.15 byte per pixel: 4000 by 3000 pixels gives
        // 1,800,000, so a 2 MB limit takes this branch.
        if (decodeBIS.outWidth * decodeBIS.outHeight * 0.15 < maxSizeInBytes) {
            // This desired maximum byte size might fit if we compress the image by converting it to jpeg.
            Timber.d("LargeBitmapResizer: jpeg compressed size might fit. Compressing.")
            val bmp = BitmapFactory.decodeFile(this.path)
            // The file is truncated and rewritten in place, so a failed compress can leave it
            // empty or partial.
            FileOutputStream(this, false).use {
                bmp.compress(
                    Bitmap.CompressFormat.JPEG,
                    compressionStrength ?: 95,
                    it
                )
            }
            Trace.endSection()
            return
        }
    }

    FileInputStream(this).use { inStream ->
        // Else this file is too big no matter what. Downscale it to fit.
        val inputStreamSizeBytes = inStream.channel.size()
        Timber.d("LargeBitmapResizer: File size before: $inputStreamSizeBytes")
        // Example: a 4 MB file with a 1 MB limit gives a scale factor of 0.25 and a sample size of
        // 2.
        val scaleFactor = maxSizeInBytes / inputStreamSizeBytes.toFloat()

        // Square should reduce enough of one dimension because the image isn't already 0.15 times less than the required params
        Timber.i("File is $inputStreamSizeBytes bytes, max is $maxSizeInBytes, scale factor is $scaleFactor")
        // Taking the square root splits the area reduction across both dimensions; a factor at or
        // above 1 rounds up to a sample size of 1, meaning no subsampling.
        decodeBIS.inSampleSize = ceil(1 / sqrt(scaleFactor)).toInt()
        decodeBIS.inJustDecodeBounds = false
        Timber.d("LargeBitmapResizer: file is too big no matter what. Resizing with sample size ${decodeBIS.inSampleSize}")
        // When decoding returns null, nothing is written and the method falls through to end the
        // trace section.
        BitmapFactory.decodeFile(this.path, decodeBIS)?.let { bmp ->
            FileOutputStream(this, false).use {
                Timber.d(
                    "Compression status: ${
                        bmp.compress(
                            Bitmap.CompressFormat.JPEG,
                            compressionStrength ?: 95,
                            it
                        )
                    }"
                )
            }
            // Reads the same file through the still open input channel, so this logs the size
            // after rewriting.
            Timber.d("LargeBitmapResizer: File size after: ${inStream.channel.size()}")
            Trace.endSection()
            return
        }
    }
    Trace.endSection()
}

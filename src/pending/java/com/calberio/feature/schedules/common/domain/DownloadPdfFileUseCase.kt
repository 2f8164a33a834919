package com.calberio.feature.schedules.common.domain

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadPdfFileUseCase {

    private fun saveFileUsingMediaStore(
        context: Context,
        url: String,
        name: String,
        suffix: String
    ): Uri {
        val values = ContentValues()
        // The extension is taken from the URL text after the last dot, so a query string or a
        // dotless URL yields no known type and falls back to PDF.
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(url.split(".").last())
                ?: "application/pdf"

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + suffix)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // Files land in the public Downloads collection, so no storage permission is needed on
        // this path.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

        val contentResolver = context.contentResolver
        // A null insert is turned into an exception so runCatching reports it as a Result.Error.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw NullPointerException()

        URL(url).openStream().use { input ->
            contentResolver.openOutputStream(uri).use { output ->
                input.copyTo(output!!)
            }
        }
        return uri
    }

    suspend operator fun invoke(
        context: Context,
        activity: Activity,
        label: String,
        url: String,
        suffix: String = ".pdf"
    ): Result<Uri> = withContext(Dispatchers.IO) {
        runCatching {
            // From Android Q onward the MediaStore path is used; older versions write the file
            // directly and need the legacy permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return@runCatching Result.Success(saveFileUsingMediaStore(context, url, label, suffix))
            } else {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        0
                    )
                    // The request only shows the prompt; this call still fails, and the caller has
                    // to retry after the user grants access.
                    return@withContext Result.Error(Exception("Permission to write to external storage not granted"))
                }

                @Suppress("DEPRECATION")
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    label + suffix
                )

                URL(url).openStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                Result.success(Uri.fromFile(file))
            }
        }.getOrElse {
            Timber.w(it)
            Result.Error(it)
        }
    }
}

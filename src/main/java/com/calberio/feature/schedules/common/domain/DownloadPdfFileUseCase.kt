/*
 * Downloads a PDF from a URL into the device's public Downloads folder and returns a content URI
 * for it. It also wires this into a fragment flow. On Android Q and later, the use case inserts a
 * MediaStore Downloads row and streams the bytes into it. On older versions it checks the
 * write-storage permission, writes a plain file and exposes it through FileProvider. Failures come
 * back as Result.Error. The fragment extension lists a line's PDF maps in a bottom sheet and
 * downloads the one the user picks.
 */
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
import androidx.core.content.FileProvider
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.Color
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.views.withTextColor
import com.calberio.feature.schedules.common.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.ktulu.schedules.model.Maps
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import kotlinx.coroutines.launch

class DownloadPdfFileUseCase {

    /**
     * Used only on Q and later, where MediaStore.Downloads and RELATIVE_PATH exist, so invoke
     * skips the permission check on this path.
     */
    private fun saveFileUsingMediaStore(
        context: Context,
        url: String,
        name: String,
        suffix: String
    ): Uri {
        val values = ContentValues()
        // The MIME type comes from the text after the URL's last dot, so ".../map.pdf" gives "pdf"
        // and then "application/pdf". An extension MimeTypeMap doesn't know falls back to
        // "application/pdf".
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(url.split(".").last())
                ?: "application/pdf"

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + suffix)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

        val contentResolver = context.contentResolver
        // A null insert is thrown as NullPointerException, which invoke's runCatching turns into
        // Result.Error.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw NullPointerException()

        // Both streams are closed by use even if the copy fails midway, but the row already
        // inserted is left in place.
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return@runCatching Result.Success(saveFileUsingMediaStore(context, url, label, suffix))
            } else {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The request is asynchronous and its answer is not awaited, so this call
                    // returns an error right away and the user has to trigger the download again
                    // after granting.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        0
                    )
                    // return@withContext leaves runCatching directly, so this error skips the
                    // getOrElse branch and is not logged.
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
                // The authority is the package name plus ".provider", which has to match a
                // FileProvider declared for this app.
                Result.success(FileProvider.getUriForFile(context, "${context.packageName}.provider", file))
            }
        }.getOrElse {
            Timber.w(it)
            Result.Error(it)
        }
    }
}

/**
 * Tracks the request, then loads the line's PDF maps off the main thread while markPdfLoading
 * brackets the fetch. A successful list becomes a bottom sheet, and an error becomes a toast.
 */
fun Fragment.onPdfLoadingRequested(
    line: Line,
    markPdfLoading: suspend (Boolean) -> Unit,
    getAvailablePdfMaps: suspend (String) -> Result<List<Maps>>,
    downloadFile: suspend (Context, String, String) -> Result<Uri>,
    sdkTagManager : SDKTagManager
) {
    // Tags the event with the line number and its mode name, and sends SCHEDULES_PDF to both
    // mixpanel and batch.
    sdkTagManager.track {
        setTags(buildTags {
            extra("line" to line.number)
            extra("category" to line.mode.name)
        })

        val events = Events.SCHEDULES_PDF
        mixpanel(events)
        batch(events)
    }

    // Downloads the chosen PDF and offers to open it once saved
    fun Fragment.onPdfFileClicked(
        downloadFile: suspend (Context, String, String) -> Result<Uri>,
        item: Maps
    ) {
        // Runs in the fragment's lifecycleScope, so the download is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            val result = downloadFile(requireContext(), item.label, item.url)
            when (result) {
                is Result.Success -> {
                    val uri = result.data
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.file_downloaded),
                        Snackbar.LENGTH_LONG
                    ).setAction(getString(com.calberio.core.R.string.see)) {
                        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        // Lets the viewer app read the MediaStore or FileProvider URI without
                        // holding a storage permission itself.
                        intent.flags =
                            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                        try {
                            startActivity(intent)
                        } catch (e: android.content.ActivityNotFoundException) {
                            // No app can show PDFs; the file stays saved and the failure is only
                            // logged.
                            Timber.d(e)
                        }
                    }.withTextColor(Color.WHITE).show()
                }

                is Result.Error -> {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(com.calberio.core.R.string.error_generic),
                        Snackbar.LENGTH_LONG
                    ).withTextColor(Color.WHITE).show()
                }
            }
        }
    }

    lifecycleScope.launch(Dispatchers.Default) {
        // Callbacks and views are touched only on the main thread; Main.immediate skips a
        // redispatch when already there.
        withContext(Dispatchers.Main.immediate) { markPdfLoading(true) }
        val mapsResult = getAvailablePdfMaps(line.id)
        // Loading is cleared before branching, so both success and error end with it off.
        withContext(Dispatchers.Main.immediate) { markPdfLoading(false) }
        when (mapsResult) {
            is Result.Success -> {
                withContext(Dispatchers.Main.immediate) {
                    BottomSheetMenu.show(
                        requireActivity(),
                        mapsResult.data.map { maps ->
                            BottomSheetMenuItem(
                                label = StringResource(maps.label),
                                interaction = { onPdfFileClicked(downloadFile,maps) }
                            )
                        }
                    )
                }
            }

            is Result.Error -> {
                withContext(Dispatchers.Main.immediate) {
                    Toast.makeText(requireContext(), R.string.line_pdf_unavailable, Toast.LENGTH_SHORT).apply {
                        show()
                    }
                }
            }
        }
    }

}

package com.calberio.sdk.tools.files

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.calberio.log.Timber
import java.io.File

object FileShowHelper {

    /**
     * Opens a file of this app in the viewer of its MIME type, through the app's FileProvider
     * (authority "<package>.provider") with read permission granted.
     */
    @JvmStatic
    fun showTimeSheet(context: Context, file: File, mimeType: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, mimeType)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }
}

/*
 * Runs plan downloads in a foreground service. Each start intent, filled by createArgs, is rebuilt
 * into a plan and handed to GetPlanDataUseCase on the main dispatcher, and its URL is tracked in
 * ongoingDownloads while it runs. Finished files collect in downloadedFiles, which feeds one
 * completion notification that grows until the last running download ends. At that point the
 * progress notification and the list are both cleared. The companion's helpers find the documents
 * folder and build a chooser intent that opens a saved PDF through the app's FileProvider.
 */
package com.calberio.feature.transport.networkplans.domain

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.calberio.core.utilities.result.getOrNull
import com.calberio.core.R as coreR
import com.calberio.design.R as designR
import com.calberio.feature.transport.R as plansR
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.MapFileQuery
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MapDownloaderService : Service() {

    private val downloader: GetPlanDataUseCase by inject()
    /**
     * Label and file of each successful download in the current batch; the completion notification
     * reads it, and it is emptied once no download is running.
     */
    private val downloadedFiles = mutableListOf<Pair<String, File>>()
    /**
     * URLs of downloads in progress, used to drop repeated starts and to decide when to leave the
     * foreground. Both lists are changed only in onStartCommand and Main-dispatcher coroutines, so
     * on the main thread.
     */
    private val ongoingDownloads = mutableListOf<String>()
    /**
     * Indeterminate progress notification, built once and shared by all concurrent downloads under
     * one id.
     */
    private val downloadNotification: Notification by lazy {
        NotificationCompat.Builder(this, "MAP_DOWNLOAD_CHANNEL")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(resources.getString(plansR.string.plans_download_ongoing))
            .setProgress(0, 0, true)
            .build()
    }

    override fun onCreate() {
    }

    /**
     * The title is a plural count of files. With one file, tapping opens it directly; with
     * several, it opens the plans screen of the main activity and passes the originating tab when
     * known.
     */
    private fun makeDownloadCompleteNotification(downloadedFiles: List<Pair<String, File>>, targetTab: String?) =
        NotificationCompat.Builder(this, "MAP_DOWNLOAD_CHANNEL")
            .setSmallIcon(designR.drawable.notification_icon)
            .setContentTitle(
                resources.getQuantityString(
                    plansR.plurals.plans_download_count,
                    downloadedFiles.size,
                    downloadedFiles.size
                )
            )
            .setContentText(downloadedFiles.joinToString { it.first })
            .setContentIntent(
                when (downloadedFiles.size) {
                    0 -> null
                    1 -> PendingIntent.getActivity(
                        this,
                        0,
                        getIntentToOpen(this, downloadedFiles.first().second),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    else -> PendingIntent.getActivity(
                        this,
                        0,
                        Intent("$packageName.MAIN").apply {
                            putExtra("NAVIGATION_GO_TO_NETWORK_PLANS", true)
                            targetTab?.let {
                                putExtra("com.calberio.feature.transport.networkplans.ui.INTENT-TAB-CONTEXT", it)
                            }
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            )
            .setAutoCancel(true)
            .build()

    override fun onBind(intent: Intent?): IBinder? = null


    override fun onDestroy() {
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without an intent there is no plan to read.
        if (intent == null) return START_NOT_STICKY
        val fileLocation = getFileLocation(this)?.path ?: return START_NOT_STICKY
        // plan_url and plan_label are required, and a missing one throws here. A size of -1.0 or a
        // time of -1, the defaults for absent extras, become null.
        val plan = PlanInfo.Plan(
            url = intent.getStringExtra("plan_url")!!,
            label = intent.getStringExtra("plan_label")!!,
            savedFileName = intent.getStringExtra("plan_saved_location"),
            sizeInMb = intent.getDoubleExtra("plan_size", -1.0).takeIf { it != -1.0 },
            lastModifiedAt = intent.getLongExtra("plan_last_modified", -1).takeIf { it != -1L },
        )
        val downloadData = MapFileQuery(fileLocation, plan)
        val targetTab = intent.getStringExtra("plan_type")
        // A second request for a URL that is already downloading is dropped without a toast.
        if (ongoingDownloads.contains(downloadData.plan.url)) return START_NOT_STICKY

        Toast.makeText(
            this,
            resources.getString(plansR.string.plans_download_detail, downloadData.plan.label),
            Toast.LENGTH_SHORT
        ).show()
        ongoingDownloads.add(downloadData.plan.url)
        // Uses the same id as the cancel below, so one foreground notification covers every
        // concurrent download.
        startForeground(144578, downloadNotification)
        CoroutineScope(Dispatchers.Main).launch {
            val result = downloader.invoke(downloadData.location, downloadData.plan)
            val notificationManager = ContextCompat.getSystemService(this@MapDownloaderService, NotificationManager::class.java)
            // The URL is removed before the check. For example, with A and B running, A finishing
            // keeps the service in the foreground, and only B finishing stops it.
            ongoingDownloads.remove(downloadData.plan.url)
            if (ongoingDownloads.isEmpty()) {
                notificationManager?.cancel(144578)
                stopForeground(true)
            }
            val downloadResult = result.getOrNull()
            if (downloadResult != null) {
                // Continuing the example: after A the notification counts one file and opens it;
                // after B it counts two and opens the plans screen.
                downloadedFiles.add(downloadData.plan.label to downloadResult)
            }
            if (downloadResult != null && notificationManager != null) {
                notificationManager.notify(
                    1666744,
                    makeDownloadCompleteNotification(downloadedFiles, targetTab)
                )
            } else {
                // The download's result is handled on the main thread, where a Toast must be shown.
                Toast.makeText(
                    applicationContext,
                    resources.getString(plansR.string.plans_download_failed, downloadData.plan.label),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Cleared only after the last download, so the next batch starts a fresh count.
            if (ongoingDownloads.isEmpty()) {
                downloadedFiles.clear()
            }

        }
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Writes the extras that onStartCommand reads back, so the keys must match there.
         */
        fun createArgs(
            intent: Intent,
            plan: PlanInfo.Plan,
            fromTab: String
        ) {
            intent.apply {
                putExtra("plan_url", plan.url)
                putExtra("plan_label", plan.label)
                putExtra("plan_saved_location", plan.savedFileName)
                putExtra("plan_size", plan.sizeInMb)
                putExtra("plan_last_modified", plan.lastModifiedAt)
                putExtra("plan_type", fromTab)
            }
        }

        /**
         * App-specific documents directory on external storage; it is null when that storage is
         * unavailable, and both callers then give up.
         */
        fun getFileLocation(context: Context) = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

        fun openFile(context: Context, filename: String) {
            val fileLocation = getFileLocation(context) ?: return
            context.startActivity(getIntentToOpen(context, File(fileLocation, filename)))
        }

        /**
         * The file must lie under a path exposed by the FileProvider with authority
         * packageName.provider. The read flag lets the chosen viewer open the content URI, and
         * NO_HISTORY keeps the viewer out of the back stack.
         */
        fun getIntentToOpen(context: Context, file: File): Intent {
            val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
                val pdfURI = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                setDataAndType(pdfURI, "application/pdf")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            return Intent.createChooser(pdfIntent, context.getString(coreR.string.open_with))
        }

    }

}

/*
 * Wipes all network plan data in three steps: it clears the repository's in-memory map cache,
 * deletes stored map metadata under the downloader's file location, and then removes the plan
 * directory whose path is saved in preferences.
 */
package com.calberio.feature.transport.networkplans.domain

import android.content.Context
import android.content.SharedPreferences
import com.calberio.feature.interop.transport.DeleteAllPlansUseCase
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import java.io.File

internal class DefaultDeleteAllPlansUseCase(
    private val applicationContext: Context,
    private val repository: NetworkPlanRepository,
    private val preferences: SharedPreferences
) : DeleteAllPlansUseCase {

    override suspend fun invoke() {
        // Delete in-memory cached data
        repository.maps.clearAll()

        // Delete locally stored maps metadata
        MapDownloaderService.getFileLocation(applicationContext)?.absolutePath?.let {
            repository.deleteAllMapsLocally(it)
        }

        // Delete downloaded plan files
        val boundsDirectoryPath = preferences.getString("network_plan_directory", null)

        if (boundsDirectoryPath != null) {
            val boundsDirectory = File(boundsDirectoryPath)
            // This step is skipped when the preference key is unset or the path does not exist,
            // and a path that points at a plain file is left alone.
            if (boundsDirectory.exists() && boundsDirectory.isDirectory) {
                boundsDirectory.deleteRecursively()
            }
        }
    }

}

/*
 * Loads the bottom menu definition bundled as json/bottom_menu.json in the app assets and parses
 * it with Gson into a BottomMenuItemsResponse. The folder listing is checked first, so a missing
 * file is reported without an open attempt. A missing file, a read that yields no bytes, or any
 * thrown error is logged through Timber and turned into null, so callers must handle a null
 * result.
 */
package com.calberio.repository.bottommenu

import android.content.res.Resources

import com.google.gson.Gson
import com.calberio.log.Timber

public class BottomMenuLocalDataSource(private val resources: Resources) {

    public fun getMenuItems(): BottomMenuItemsResponse? {
        val itemsResponse: BottomMenuItemsResponse? = try {
            if (resources.assets.list("json")?.contains("bottom_menu.json") == true) {
                resources.assets.open("json/bottom_menu.json")
                    .use { stream ->
                        val size: Int = stream.available()
                        val buffer = ByteArray(size)
                        val readBytes = stream.read(buffer)
                        // A read count of 0, or -1 at end of stream, means nothing was read, so
                        // the JSON is not parsed and null is returned.
                        if (readBytes > 0) {
                            val json = String(buffer, Charsets.UTF_8)
                            Gson().fromJson(json, BottomMenuItemsResponse::class.java)
                        } else {
                            Timber.i("Could not load json assets json/bottom_menu.json: couldn't read.")
                            null
                        }
                    }
            } else {
                Timber.i("Could not load json asset json/bottom_menu.json: not in folder.")
                null
            }
        } catch (throwable: Throwable) {
            Timber.w(throwable)
            null
        }
        return itemsResponse
    }
}

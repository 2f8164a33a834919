/*
 * Reads json/menu.json from the app assets and parses it with Gson into either the flat menu model
 * or the grouped V2 model. Both readers check the asset folder listing first and read the whole
 * file into one buffer sized by available(). They return null rather than throwing when the file
 * is absent, empty or unparsable. The V2 reader runs on the IO dispatcher.
 */
package com.calberio.repository.menu

import android.content.res.Resources
import com.google.gson.Gson
import com.calberio.log.Timber
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuLocalDataSource(private val resources: Resources) {

    fun getMenuItems(): MenuItemsResponse? {
        return try {
            // Checking the json folder listing first lets a missing file return null with an info
            // log, instead of the exception open would throw.
            if (!resources.assets.list("json").orEmpty().contains("menu.json")) {
                Timber.i("Could not load json asset json/menu.json: not in folder.")
                return null
            }
            // Load json file from assets
            resources.assets.open("json/menu.json").use { fileInputStream ->
                val size = fileInputStream.available()
                val buffer = ByteArray(size)
                val bufferSize = fileInputStream.read(buffer)
                // A read count of zero, as from an empty file, returns null before Gson sees any
                // text.
                if (bufferSize <= 0) {
                    Timber.i("Could not load json assets json/menu.json: couldn't read.")
                    return null
                }

                val menuString = String(buffer, Charset.forName("UTF-8"))
                Gson().fromJson<MenuItemsResponse>(menuString, MenuItemsResponse::class.java)
            }
        } catch (t: Throwable) {
            Timber.w(t)
            null
        }
    }

	/**
	 * Follows the same steps as getMenuItems, but on Dispatchers.IO, so a main-thread caller is
	 * not blocked by the asset read.
	 */
	suspend fun getV2MenuItems(): MenuItemsResponseV2? = withContext(Dispatchers.IO)
	{
		return@withContext try
		{
			if(!resources.assets.list("json").orEmpty().contains("menu.json"))
			{
				Timber.i("Could not load json asset json/menu.json: not in folder.")
				return@withContext null
			}
			// Load json file from assets
			resources.assets.open("json/menu.json").use { fileInputStream ->
				val size = fileInputStream.available()
				val buffer = ByteArray(size)
				val bufferSize = fileInputStream.read(buffer)
				if(bufferSize <= 0)
				{
					Timber.i("Could not load json assets json/menu.json: couldn't read.")
					return@withContext null
				}

				val menuString = String(buffer, Charset.forName("UTF-8"))
				Gson().fromJson<MenuItemsResponseV2>(menuString, MenuItemsResponseV2::class.java)
			}
		}
		catch(t: Throwable)
		{
			Timber.w(t)
			null
		}
	}

}

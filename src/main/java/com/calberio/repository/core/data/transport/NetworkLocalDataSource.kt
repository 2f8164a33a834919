/*
 * Keeps the current network configuration as JSON in shared preferences. When nothing usable is
 * stored, it falls back to the first network in a bundled asset file. getNetwork reads preferences
 * first, then assets, and any parse failure becomes null. saveNetwork and deleteNetwork write
 * synchronously under the same key. A resource flag can make the read clear the stored value,
 * unless FORCE_REFRESH_DONE is already true.
 */
package com.calberio.repository.core.data.transport

import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources

import androidx.core.content.edit

import com.google.gson.Gson
import com.calberio.log.Timber
import com.calberio.repository.core.R
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.repository.core.data.network.AppNetworksResponse

import java.nio.charset.Charset

class NetworkLocalDataSource(
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences,
    private val assetManager: AssetManager,
    private val gson: Gson
) {
    /**
     * @return First network after complete a minimal parsing and null if an exception
     * occurs
     */
    private fun loadNetworkFromAssets(): AppNetworkResponse? = try {
        Timber.d("Loading network from assets")
        assetManager.open("json/network.json").use {
            // The buffer is sized from available(), and a read returning zero or less, as for an
            // empty file, yields null.
            val bytes = ByteArray(it.available())
            if (it.read(bytes) > 0) {
                val string =  String(bytes, Charset.forName("UTF-8"))

                // Only the first entry of the networks list is used; a null parse result or an
                // empty list gives null.
                val network = gson.fromJson(string, AppNetworksResponse::class.java)
                network
                    ?.networks
                    ?.firstOrNull()
            } else {
                null
            }
        }
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    private fun loadNetworkFromPreferences(): AppNetworkResponse? {
        // When the force-refresh resource is on and FORCE_REFRESH_DONE is not true, the stored
        // network is cleared and null returned, so getNetwork falls back to the asset file.
        if (resources.getBoolean(R.bool.force_refresh_network) &&
            !sharedPreferences.getBoolean(FORCE_REFRESH_DONE, false)) {
            sharedPreferences.edit {
                putString(
                    PREF_NETWORK,
                    null
                )
            }
            return null
        }
        val networkJson = sharedPreferences.getString(PREF_NETWORK, null)
        // Missing or blank JSON counts as no stored network.
        return if (networkJson?.isNotBlank() == true) {
            try {
                Timber.d("Loading network from preferences ${networkJson}")
                gson.fromJson(networkJson, AppNetworkResponse::class.java)
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        } else {
            null
        }
    }

    fun deleteNetwork() {
        Timber.d("Delete network from preferences")
        sharedPreferences.edit(commit = true) {
            putString(
                PREF_NETWORK,
                null
            )
        }
    }

    fun getNetwork(): AppNetworkResponse? {
        return loadNetworkFromPreferences() ?: loadNetworkFromAssets()
    }

    /**
     * Checks only that a value exists under the key, not that it is non-blank or parses, so this
     * can be true while getNetwork still uses the asset file.
     */
    fun hasNetwork(): Boolean = sharedPreferences.getString(PREF_NETWORK, null) != null

    fun saveNetwork(networkResponse: AppNetworkResponse) {
        Timber.d("Saving network into preferences")
        // commit = true writes synchronously, so the value is persisted before this returns.
        sharedPreferences.edit(commit = true) {
            putString(
                PREF_NETWORK,
                gson.toJson(
                    networkResponse
                )
            )
        }
    }

    companion object {
        const val PREF_NETWORK = "NetworkLocalDataSource.pref_network"
        const val FORCE_REFRESH_DONE = "FORCE_REFRESH_DONE"
    }
}

/*
 * Provides a session id that is random for each UserSession object, and an app id kept in
 * SharedPreferences that is generated and stored on first read when absent, then reused.
 */
package com.calberio.core.data.session

import android.content.SharedPreferences

import java.util.UUID

data class UserSession(private val sharedPreferences: SharedPreferences) {

    val sessionId: String = UUID.randomUUID().toString()

    val appId: String
        get() = with(sharedPreferences) {
            var appId = getString(UUID_KEY, null)
            if (appId == null) {
                appId = generateAppId(this)
            }
            appId
        }

    private fun generateAppId(sharedPreferences: SharedPreferences): String {
        val appId = UUID.randomUUID().toString()
        with(sharedPreferences.edit()) {
            putString(UUID_KEY, appId)
            // commit() writes synchronously, so the new id is saved before it is returned.
            commit()
        }
        return appId
    }

    companion object {
        private const val UUID_KEY = "BI-Instance-ID"
    }
}
